/*
 * Builds exponent and logarithm tables for GF(size) once, in the constructor, and then does
 * multiplication and inversion by table lookups, with addition and subtraction as XOR. Poly holds
 * a polynomial's coefficients from the highest power down, with leading zeros removed so that the
 * first coefficient is nonzero unless the polynomial is zero. Each Poly operation returns a new
 * Poly, or one of its operands unchanged, and uses the field it was built with. The field's zero
 * and one polynomials are made last in the constructor, after both tables are filled.
 */
package app.codec;

/**
 * Arithmetic in a Galois field GF(size) made from a primitive polynomial, and polynomials over it
 * (Poly). DATA_MATRIX is GF(256) with x^8 + x^5 + x^3 + x^2 + 1 and generator base 1.
 */
public final class GaloisField {
    public static final GaloisField DATA_MATRIX = new GaloisField(0x012D, 256, 1);

    public final int size;
    public final int generatorBase;
    private final int[] expTable;
    private final int[] logTable;
    public final Poly zero;
    public final Poly one;

    public GaloisField(int primitive, int size, int generatorBase) {
        this.size = size;
        this.generatorBase = generatorBase;
        expTable = new int[size];
        logTable = new int[size];
        // Each entry is the previous one times x. A value that reaches size is reduced by XOR with
        // the primitive polynomial and masked. For example, in DATA_MATRIX exp[7] = 128 doubles to
        // 256, 256 ^ 0x12D = 301, and masking with 255 gives exp[8] = 45.
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1;
            if (x >= size) {
                x ^= primitive;
                x &= size - 1;
            }
        }
        // Index size - 1 is skipped because expTable[size - 1] is 1 again, and writing it would
        // overwrite logTable[1] = 0 with size - 1.
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        zero = new Poly(this, new int[]{0});
        one = new Poly(this, new int[]{1});
    }

    /** Addition and subtraction are both XOR. */
    public static int addOrSubtract(int a, int b) {
        return a ^ b;
    }

    public int exp(int a) {
        return expTable[a];
    }

    public int log(int a) {
        if (a == 0) {
            throw new IllegalArgumentException();
        }
        return logTable[a];
    }

    public int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        // Since alpha^(size-1) = 1, the inverse of alpha^k is alpha^(size-1-k). For a = 1 this
        // reads expTable[size - 1], which is 1.
        return expTable[size - logTable[a] - 1];
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // Exponents add modulo size - 1, the order of the multiplicative group: 255 for GF(256).
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }

    /** coefficient * x^degree. */
    public Poly buildMonomial(int degree, int coefficient) {
        if (coefficient == 0) {
            return zero;
        }
        // A single nonzero leading coefficient followed by degree zeros.
        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new Poly(this, coefficients);
    }

    /** A polynomial over the field; coefficients run from the highest power down to x^0. */
    public static final class Poly {
        private final GaloisField field;
        private final int[] coefficients;

        public Poly(GaloisField field, int[] coefficients) {
            this.field = field;
            // Strips leading zeros but always keeps at least one coefficient, so the zero
            // polynomial is {0}. When there is nothing to strip, the caller's array is kept as is,
            // not copied.
            int first = 0;
            while (first < coefficients.length - 1 && coefficients[first] == 0) {
                first++;
            }
            if (first == 0) {
                this.coefficients = coefficients;
            } else {
                this.coefficients = new int[coefficients.length - first];
                System.arraycopy(coefficients, first, this.coefficients, 0, this.coefficients.length);
            }
        }

        public int degree() {
            return coefficients.length - 1;
        }

        public boolean isZero() {
            // The leading-zero stripping makes checking the first coefficient enough.
            return coefficients[0] == 0;
        }

        /** The coefficient of x^degree. */
        public int coefficient(int degree) {
            // Index counts back from the end, so coefficient(0) is the last element.
            return coefficients[coefficients.length - 1 - degree];
        }

        public int evaluateAt(int a) {
            if (a == 0) {
                return coefficient(0);
            }
            int result = 0;
            // At 1 every power is 1, so the value is the XOR of all the coefficients.
            if (a == 1) {
                for (int c : coefficients) {
                    result = GaloisField.addOrSubtract(result, c);
                }
                return result;
            }
            // Horner's rule, starting from the highest power.
            result = coefficients[0];
            for (int i = 1; i < coefficients.length; i++) {
                result = GaloisField.addOrSubtract(field.multiply(a, result), coefficients[i]);
            }
            return result;
        }

        public Poly addOrSubtract(Poly other) {
            if (isZero()) {
                return other;
            }
            if (other.isZero()) {
                return this;
            }
            int[] smaller = coefficients;
            int[] larger = other.coefficients;
            if (smaller.length > larger.length) {
                int[] swap = smaller;
                smaller = larger;
                larger = swap;
            }
            int[] sum = new int[larger.length];
            // The shorter polynomial lines up with the low-order end of the longer one. The longer
            // one's extra leading terms are copied unchanged.
            int lengthDiff = larger.length - smaller.length;
            System.arraycopy(larger, 0, sum, 0, lengthDiff);
            for (int i = lengthDiff; i < larger.length; i++) {
                sum[i] = GaloisField.addOrSubtract(smaller[i - lengthDiff], larger[i]);
            }
            return new Poly(field, sum);
        }

        public Poly multiply(Poly other) {
            if (isZero() || other.isZero()) {
                return field.zero;
            }
            int[] a = coefficients;
            int[] b = other.coefficients;
            // The product of degrees m and n has degree m + n, so it needs m + n + 1 coefficients.
            int[] product = new int[a.length + b.length - 1];
            for (int i = 0; i < a.length; i++) {
                for (int j = 0; j < b.length; j++) {
                    product[i + j] = GaloisField.addOrSubtract(product[i + j], field.multiply(a[i], b[j]));
                }
            }
            return new Poly(field, product);
        }

        public Poly multiply(int scalar) {
            if (scalar == 0) {
                return field.zero;
            }
            if (scalar == 1) {
                return this;
            }
            int[] product = new int[coefficients.length];
            for (int i = 0; i < coefficients.length; i++) {
                product[i] = field.multiply(coefficients[i], scalar);
            }
            return new Poly(field, product);
        }

        /** this * coefficient * x^degree. */
        public Poly multiplyByMonomial(int degree, int coefficient) {
            if (coefficient == 0) {
                return field.zero;
            }
            // The trailing zeros shift every term up by degree powers.
            int[] product = new int[coefficients.length + degree];
            for (int i = 0; i < coefficients.length; i++) {
                product[i] = field.multiply(coefficients[i], coefficient);
            }
            return new Poly(field, product);
        }
    }
}
