/*
 * Answers whether a code point has a given property. Instances built with the two-argument
 * constructor (kind2 0) test flag bits and case mappings from the shared CaseData tables, chosen
 * by property. Instances built with three arguments (kind2 1) look the code point up in the set
 * that LoggerFactory.forIndex returns for property minus 37.
 */
package unnamed;

public final class CodePointPredicate extends ReusableBuffer {
    public final int kind2;
    public final int property;

    @Override // unnamed.ReusableBuffer
    public final boolean getBit(int codePoint) {
        switch (this.kind2) {
            case 0:
                int p2 = this.property;
                CaseData caseData = CaseData.INSTANCE;
                caseData.getClass();
                boolean result = false;
                // Property numbers not listed here return false.
                switch (p2) {
                    case 22:
                        // Cases 22, 30 and 49 read the low two trie bits, needing 1, 2 or any
                        // non-zero value respectively; a trie value of 6 (binary 110) passes 30
                        // and 49 but not 22.
                        return 1 == (caseData.trie.get(codePoint) & 3);
                    case 27:
                        return caseData.typeOf(codePoint) == 32;
                    case 30:
                        return 2 == (caseData.trie.get(codePoint) & 3);
                    case 34:
                        return (caseData.trie.get(codePoint) & 8) != 0;
                    case 49:
                        return (caseData.trie.get(codePoint) & 3) != 0;
                    case 50:
                        // Masking the low three bits and shifting off two tests bit 2 alone: a
                        // trie value of 5 gives 1 and true, while a value of 3 gives 0 and false.
                        if ((caseData.trie.get(codePoint) & 7) >> 2 != 0) {
                            result = true;
                        }
                        return result;
                    case 51:
                        StringBuilder sb = CaseData.scratchBuilder;
                        // The static scratch builder is emptied before each mapping call, and a
                        // non-negative mapping result counts as true.
                        sb.setLength(0);
                        return caseData.mapFull(codePoint, null, sb, ViewMode.DEFAULT, CaseData.scratchIndexes) >= 0;
                    case 52:
                        StringBuilder sb2 = CaseData.scratchBuilder;
                        sb2.setLength(0);
                        return caseData.mapCase(codePoint, null, sb2, ViewMode.DEFAULT, CaseData.scratchIndexes, true) >= 0;
                    case 53:
                        StringBuilder sb3 = CaseData.scratchBuilder;
                        sb3.setLength(0);
                        return caseData.mapCase(codePoint, null, sb3, ViewMode.DEFAULT, CaseData.scratchIndexes, false) >= 0;
                    case 55:
                        StringBuilder sb4 = CaseData.scratchBuilder;
                        sb4.setLength(0);
                        ViewMode viewMode = ViewMode.DEFAULT;
                        // Returns true at the first of the full mapping or the two case mappings
                        // that is non-negative; the later calls are skipped, and the builder is
                        // not cleared between calls.
                        if (caseData.mapFull(codePoint, null, sb4, viewMode, CaseData.scratchIndexes) >= 0 || caseData.mapCase(codePoint, null, sb4, viewMode, CaseData.scratchIndexes, true) >= 0 || caseData.mapCase(codePoint, null, sb4, viewMode, CaseData.scratchIndexes, false) >= 0) {
                            return true;
                        }
                        return false;
                    default:
                        return result;
                }
            default:
                // For example, property 40 selects index 3.
                return LoggerFactory.forIndex(this.property - 37).contains(codePoint);
        }
    }

    public CodePointPredicate(BitReader bitReader, int i) {
        // Passes 4 to the base constructor, whatever bit reader is given.
        super(bitReader, 4);
        this.kind2 = 0;
        this.property = i;
    }

    public CodePointPredicate(BitReader bitReader, int i, int i2) {
        super(bitReader, i);
        this.kind2 = 1;
        this.property = i2;
    }
}
