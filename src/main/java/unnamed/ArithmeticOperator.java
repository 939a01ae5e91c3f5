/*
 * Operator whose behavior is fixed by an integer opcode: opcode 0 takes absolute values, negates
 * the left operand and prints as '>'. Opcode 1 floors doubles, adds and prints as '<'. Any other
 * opcode leaves values unchanged and prints as '='. The five-argument constructor takes the opcode
 * from the caller, while the four-argument one always uses 2 and refuses the token "==".
 */
package unnamed;

public final class ArithmeticOperator extends ExpressionOperator {

    /**
     * Selects the branch in every override; any value other than 0 or 1 falls to the identity or
     * '=' default.
     */
    public final int opcode;

    @Override // unnamed.ExpressionOperator
    public final double applyUnary(double value) {
        switch (this.opcode) {
            case 0:
                return Math.abs(value);
            case 1:
                return Math.floor(value);
            default:
                return value;
        }
    }

    @Override // unnamed.ExpressionOperator
    public final long applyLong(long value) {
        switch (this.opcode) {
            case 0:
                return Math.abs(value);
            default:
                return value;
        }
    }

    @Override // unnamed.ExpressionOperator
    public final double limit(double value) {
        switch (this.opcode) {
            case 0:
            case 1:
                return Double.MAX_VALUE;
            default:
                return value;
        }
    }

    public ArithmeticOperator(int i, OperatorKind operatorKind, OperandType operandType, String str, int i2) {
        super(i, operatorKind, operandType, str);
        this.opcode = i2;
    }

    @Override // unnamed.ExpressionOperator
    public final double apply(double left, double right) {
        switch (this.opcode) {
            case 0:
                return -left;
            case 1:
                return left + right;
            default:
                return left;
        }
    }

    @Override // unnamed.ExpressionOperator
    public final char symbol() {
        switch (this.opcode) {
            case 0:
                return '>';
            case 1:
                return '<';
            default:
                return '=';
        }
    }

    public ArithmeticOperator(int i, OperatorKind operatorKind, OperandType operandType, String str) {
        super(i, operatorKind, operandType, str);
        this.opcode = 2;
        if (str.equals("==")) {
            throw new IllegalArgumentException("== is not a legal token");
        }
    }
}
