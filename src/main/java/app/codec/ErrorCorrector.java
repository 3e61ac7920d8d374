/*
 * Repairs a block of Reed-Solomon codewords in place using the arithmetic of the given
 * GaloisField. decode first computes syndromes and returns at once when all are zero. Otherwise it
 * calls euclid to get the error locator and error evaluator polynomials, then errorLocations to
 * find where the errors are, then errorMagnitudes to find by how much each is wrong. It XORs each
 * magnitude into its codeword. Any step that cannot produce a consistent answer throws
 * CorrectionException, and in that case the codewords may be left partly changed.
 */
package app.codec;

/**
 * Reed-Solomon error correction over a Galois field: decode repairs a received block in place, up
 * to half as many wrong codewords as it has error correction codewords.
 */
public final class ErrorCorrector {
    private final GaloisField field;

    public ErrorCorrector(GaloisField field) {
        this.field = field;
    }

    /**
     * Corrects received (data codewords followed by twoS error correction codewords) in place.
     * Throws CorrectionException when the errors cannot be located.
     */
    public void decode(int twoS, int[] received) throws CorrectionException {
        // The received array becomes a polynomial whose first element is the coefficient of the
        // highest power.
        GaloisField.Poly poly = new GaloisField.Poly(field, received);
        int[] syndromeCoefficients = new int[twoS];
        boolean noError = true;
        for (int i = 0; i < twoS; i++) {
            // Syndrome i is the received polynomial evaluated at alpha^(i + generatorBase). It is
            // stored from the back, so the syndrome polynomial also runs from the highest power
            // down.
            int eval = poly.evaluateAt(field.exp(i + field.generatorBase));
            syndromeCoefficients[twoS - 1 - i] = eval;
            if (eval != 0) {
                noError = false;
            }
        }
        // All-zero syndromes mean the block is already a valid codeword, so the array is left
        // unchanged.
        if (noError) {
            return;
        }
        GaloisField.Poly syndrome = new GaloisField.Poly(field, syndromeCoefficients);
        GaloisField.Poly[] sigmaOmega = euclid(field.buildMonomial(twoS, 1), syndrome, twoS);
        int[] errorLocations = errorLocations(sigmaOmega[0]);
        int[] errorMagnitudes = errorMagnitudes(sigmaOmega[1], errorLocations);
        for (int i = 0; i < errorLocations.length; i++) {
            // A location alpha^k marks the coefficient of x^k, which sits k places from the end of
            // the array. For example, with 10 codewords and location alpha^3, the position is 10 -
            // 1 - 3 = 6. A log larger than the last index gives a negative position.
            int position = received.length - 1 - field.log(errorLocations[i]);
            if (position < 0) {
                throw new CorrectionException("Bad error location");
            }
            // In this field adding the magnitude is an XOR, and it undoes the error.
            received[position] = GaloisField.addOrSubtract(received[position], errorMagnitudes[i]);
        }
    }

    /** The error locator (sigma) and error evaluator (omega) polynomials. */
    private GaloisField.Poly[] euclid(GaloisField.Poly a, GaloisField.Poly b, int twoS) throws CorrectionException {
        // The larger-degree polynomial must come first. With a = x^twoS and a syndrome of degree
        // below twoS, no swap takes place.
        if (a.degree() < b.degree()) {
            GaloisField.Poly swap = a;
            a = b;
            b = swap;
        }
        GaloisField.Poly rLast = a;
        GaloisField.Poly r = b;
        GaloisField.Poly tLast = field.zero;
        GaloisField.Poly t = field.one;
        // The extended Euclidean algorithm stops once the remainder's degree is below twoS / 2.
        // The remainder r is then the evaluator and t is the locator, both up to a scale factor.
        while (2 * r.degree() >= twoS) {
            GaloisField.Poly rLastLast = rLast;
            GaloisField.Poly tLastLast = tLast;
            rLast = r;
            tLast = t;
            if (rLast.isZero()) {
                throw new CorrectionException("r_{i-1} was zero");
            }
            r = rLastLast;
            GaloisField.Poly q = field.zero;
            // The inverse of the divisor's leading coefficient lets each step of the long division
            // cancel the remainder's top term.
            int dltInverse = field.inverse(rLast.coefficient(rLast.degree()));
            // Long division of rLastLast by rLast: q collects the quotient and r ends up as the
            // remainder.
            while (r.degree() >= rLast.degree() && !r.isZero()) {
                int degreeDiff = r.degree() - rLast.degree();
                int scale = field.multiply(r.coefficient(r.degree()), dltInverse);
                q = q.addOrSubtract(field.buildMonomial(degreeDiff, scale));
                r = r.addOrSubtract(rLast.multiplyByMonomial(degreeDiff, scale));
            }
            // Adding and subtracting are the same here, so this is t = q * tLast - tLastLast.
            t = q.multiply(tLast).addOrSubtract(tLastLast);
            if (r.degree() >= rLast.degree()) {
                throw new CorrectionException("Division algorithm failed to reduce polynomial");
            }
        }
        // Both polynomials are scaled so the locator's constant term becomes 1. That is why a zero
        // constant term cannot be used.
        int sigmaTildeAtZero = t.coefficient(0);
        if (sigmaTildeAtZero == 0) {
            throw new CorrectionException("sigmaTilde(0) was zero");
        }
        int inverse = field.inverse(sigmaTildeAtZero);
        return new GaloisField.Poly[]{t.multiply(inverse), r.multiply(inverse)};
    }

    private int[] errorLocations(GaloisField.Poly errorLocator) throws CorrectionException {
        int numErrors = errorLocator.degree();
        // With one error the normalized locator is X*x + 1, so its x coefficient is the error
        // location itself.
        if (numErrors == 1) {
            return new int[]{errorLocator.coefficient(1)};
        }
        int[] result = new int[numErrors];
        int found = 0;
        // Tries every nonzero field element as a root; the inverse of each root is an error
        // location. The search stops early once as many roots as the degree have been found.
        for (int i = 1; i < field.size && found < numErrors; i++) {
            if (errorLocator.evaluateAt(i) == 0) {
                result[found++] = field.inverse(i);
            }
        }
        if (found != numErrors) {
            throw new CorrectionException("Error locator degree does not match number of roots");
        }
        return result;
    }

    private int[] errorMagnitudes(GaloisField.Poly errorEvaluator, int[] errorLocations) {
        int count = errorLocations.length;
        int[] result = new int[count];
        for (int i = 0; i < count; i++) {
            int xiInverse = field.inverse(errorLocations[i]);
            int denominator = 1;
            for (int j = 0; j < count; j++) {
                if (i != j) {
                    int term = field.multiply(errorLocations[j], xiInverse);
                    // Flipping the low bit is XOR with 1, which gives term + 1 in this field, the
                    // factor (1 + Xj / Xi) of Forney's formula.
                    int termPlus1 = (term & 1) == 0 ? term | 1 : term & ~1;
                    denominator = field.multiply(denominator, termPlus1);
                }
            }
            result[i] = field.multiply(errorEvaluator.evaluateAt(xiInverse), field.inverse(denominator));
            // When roots start at alpha^1 or higher, Forney's formula needs an extra factor of
            // Xi^-1.
            if (field.generatorBase != 0) {
                result[i] = field.multiply(result[i], xiInverse);
            }
        }
        return result;
    }
}
