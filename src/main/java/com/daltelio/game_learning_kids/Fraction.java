/*
 * Immutable pair of numerator and denominator printed as "n/d"; the value is neither reduced nor
 * sign-normalized.
 */
package com.daltelio.game_learning_kids;

    public final class Fraction {
        public final long numerator;
        public final long denominator;

        public Fraction(long num, long denom) {
            // Example: new Fraction(5, 0) prints 0/1, while new Fraction(2, 4) stays 2/4.
            if (denom == 0) {
                this.numerator = 0;
                this.denominator = 1;
            } else {
                this.numerator = num;
                this.denominator = denom;
            }
        }

        @Override
        public final String toString() {
            return numerator + "/" + denominator;
        }
    }
