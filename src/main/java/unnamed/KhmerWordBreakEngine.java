/*
 * Finds word boundaries in runs of Khmer text by matching them against a dictionary.
 * findBoundaryImpl walks the range word by word and uses three SyllableState slots in rotation, so
 * it can look up to two words ahead when a position has several dictionary candidates. When no
 * word matches, it falls back to a character scan, and it pushes each word's end offset onto the
 * caller's IntStack. The static character sets are built once, then frozen and compacted, and all
 * instances share them.
 */
package unnamed;

import java.io.IOException;
import java.text.CharacterIterator;

public final class KhmerWordBreakEngine extends CharacterMatcher {

    /**
     * Characters that are both in the Khmer script and in line-break class SA; the constructor
     * also passes this set to setMatcherRules.
     */
    public static final CharSet khmerSet = new CharSet();
    /**
     * Khmer SA marks plus code point 32; any of these that directly follow a word are absorbed
     * into that word.
     */
    public static final CharSet combiningMarkSet = new CharSet();
    /**
     * Holds the code point range 6016 to 6067; a character from it after a breakSet character is
     * where the fallback scan tries a dictionary match.
     */
    public static final CharSet vowelSet = new CharSet();
    /**
     * Copy of khmerSet with code point 6098 removed.
     */
    public static final CharSet breakSet;
    public final CharUtils dictionary;

    static {
        khmerSet.applyPattern("[[:Khmer:]&[:LineBreak=SA:]]");
        khmerSet.freeze();
        combiningMarkSet.applyPattern("[[:Khmer:]&[:LineBreak=SA:]&[:M:]]");
        combiningMarkSet.add(32);
        breakSet = new CharSet(khmerSet);
        vowelSet.addRange(6016, 6067);
        breakSet.removeRange(6098, 6098);
        combiningMarkSet.freeze();
        breakSet.freeze();
        vowelSet.freeze();
        khmerSet.compact();
        combiningMarkSet.compact();
        breakSet.compact();
        vowelSet.compact();
    }

    public KhmerWordBreakEngine() throws IOException {
        super(1, 2);
        setMatcherRules(khmerSet);
        // An IOException from loading the dictionary propagates out of the constructor.
        this.dictionary = DictionaryLoader.load("");
    }

    @Override
    public final int findBoundaryImpl(CharacterIterator characterIterator, int rangeStart, int rangeEnd, IntStack intStack) {
        // Ranges shorter than four characters get no breaks and a count of 0.
        if (rangeEnd - rangeStart < 4) {
            return 0;
        }
        // Slot wordsFound % 3 holds the current word and the next two slots hold lookahead words,
        // so a lookahead never overwrites the candidate being chosen.
        SyllableState[] syllableStateArr = new SyllableState[3];
        for (int slotIndex = 0; slotIndex < 3; slotIndex++) {
            syllableStateArr[slotIndex] = new SyllableState();
        }
        characterIterator.setIndex(rangeStart);
        int wordsFound = 0;
        while (true) {
            int wordStart = characterIterator.getIndex();
            if (wordStart >= rangeEnd) {
                break;
            }
            int slot = wordsFound % 3;
            SyllableState syllableState = syllableStateArr[slot];
            CharUtils charUtils = this.dictionary;
            int candidates = syllableState.match(characterIterator, charUtils, rangeEnd);
            int wordLength;
            // With exactly one candidate, it is taken without lookahead; a result of 0 or less
            // leaves wordLength at 0, so the fallback scan below handles the position.
            if (candidates == 1) {
                wordLength = syllableStateArr[slot].finish(characterIterator);
                wordsFound++;
            } else if (candidates <= 1) {
                wordLength = 0;
            } else {
                if (characterIterator.getIndex() < rangeEnd) {
                    boolean foundBest = false;
                    // Each candidate of the current word is tried in turn. It is recorded in
                    // committed when a next word matches after it, and the search stops early once
                    // a third word also matches, keeping that candidate.
                    do {
                        int nextSlot = (wordsFound + 1) % 3;
                        if (syllableStateArr[nextSlot].match(characterIterator, charUtils, rangeEnd) > 0) {
                            syllableStateArr[slot].committed = syllableStateArr[slot].pending;
                            if (characterIterator.getIndex() >= rangeEnd) {
                                break;
                            }
                            do {
                                if (syllableStateArr[(wordsFound + 2) % 3].match(characterIterator, charUtils, rangeEnd) > 0) {
                                    syllableStateArr[slot].committed = syllableStateArr[slot].pending;
                                    foundBest = true;
                                    break;
                                }
                            } while (syllableStateArr[nextSlot].advance(characterIterator));
                        }
                    } while (syllableStateArr[slot].advance(characterIterator) && !foundBest);
                }
                wordLength = syllableStateArr[slot].finish(characterIterator);
                wordsFound++;
            }
            // A missing word or one shorter than three characters is checked against what follows;
            // if a dictionary word follows, the iterator is only reset to the end of this word.
            if (characterIterator.getIndex() < rangeEnd && wordLength < 3) {
                int followingSlot = wordsFound % 3;
                if (syllableStateArr[followingSlot].match(characterIterator, charUtils, rangeEnd) <= 0
                        && (wordLength == 0 || syllableStateArr[followingSlot].count < 3)) {
                    // No dictionary word follows: skip ahead to a plausible word boundary
                    int searchStart = wordStart + wordLength;
                    int remaining = rangeEnd - searchStart;
                    char current = characterIterator.current();
                    int skipped = 0;
                    // Scans one character at a time and stops at the range end, or where a
                    // breakSet character followed by a vowelSet character begins a dictionary
                    // match; setIndex after each probe keeps the scan position where it was.
                    while (true) {
                        characterIterator.next();
                        char next = characterIterator.current();
                        skipped++;
                        if (--remaining <= 0) {
                            break;
                        }
                        if (breakSet.contains(current) && vowelSet.contains(next)) {
                            int nextCandidates = syllableStateArr[(wordsFound + 1) % 3].match(characterIterator, charUtils, rangeEnd);
                            characterIterator.setIndex(searchStart + skipped);
                            if (nextCandidates > 0) {
                                break;
                            }
                        }
                        current = next;
                    }
                    // A skipped run with no dictionary word before it counts as a word of its own.
                    if (wordLength <= 0) {
                        wordsFound++;
                    }
                    wordLength += skipped;
                } else {
                    characterIterator.setIndex(wordStart + wordLength);
                }
            }
            // Attach trailing combining marks to the word
            while (true) {
                int markStart = characterIterator.getIndex();
                if (markStart >= rangeEnd || !combiningMarkSet.contains(characterIterator.current())) {
                    break;
                }
                characterIterator.next();
                wordLength += characterIterator.getIndex() - markStart;
            }
            // Only non-empty words push a boundary, at wordStart + wordLength.
            if (wordLength > 0) {
                intStack.push(Integer.valueOf(wordStart + wordLength));
            }
        }
        // A boundary at or past rangeEnd is popped and uncounted, so the range end itself is never
        // reported as a found break.
        if (intStack.peek() >= rangeEnd) {
            int discarded = intStack.data[--intStack.size];
            wordsFound--;
        }
        return wordsFound;
    }

    @Override
    public final boolean matches(int codePoint, int breakType) {
        // Any break type other than 1 or 2 is rejected before the property lookup.
        if (breakType != 1 && breakType != 2) {
            return false;
        }
        return Navigator2.getProperty(codePoint, 4106) == 23;
    }

    /**
     * Every instance equals every other, and hashCode uses the class hash, so instances are
     * interchangeable in hash-based collections.
     */
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof KhmerWordBreakEngine;
    }

    @Override
    public final int hashCode() {
        return KhmerWordBreakEngine.class.hashCode();
    }
}
