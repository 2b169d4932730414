package com.daltelio.game_learning_kids;

/**
 * One sum of a maths round. The football game uses three addends and their sum (first, second,
 * third, sum); the question sets use two operands, an operator and the result. Two equations are
 * equal when all their numbers and the operator agree, so a list can tell a repeated question.
 */
public final class Equation {
    public final int first;
    public final int second;
    public final int third;
    public final int sum;
    public final int firstOperand;
    public final String operator;
    public final int secondOperand;
    public final int result;
    public final int state;

    public Equation(int first, int second, int third, int sum, int state) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.sum = sum;
        this.state = state;
        this.firstOperand = first;
        this.operator = "+";
        this.secondOperand = second;
        this.result = sum;
    }

    public Equation(int first, int second, int third, int sum) {
        this(first, second, third, sum, 0);
    }

    public Equation(int firstOperand, String operator, int secondOperand, int result) {
        this.firstOperand = firstOperand;
        this.operator = operator;
        this.secondOperand = secondOperand;
        this.result = result;
        this.first = firstOperand;
        this.second = secondOperand;
        this.third = 0;
        this.sum = result;
        this.state = 0;
    }

    public Equation(int firstOperand, int secondOperand, int result) {
        this(firstOperand, "+", secondOperand, result);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Equation)) return false;
        Equation e = (Equation) o;
        return first == e.first && second == e.second && third == e.third && sum == e.sum
                && operator.equals(e.operator);
    }

    @Override
    public final int hashCode() {
        return ((first * 31 + second) * 31 + third) * 31 + sum + operator.hashCode();
    }

    @Override
    public final String toString() {
        return third == 0 ? firstOperand + operator + secondOperand + "=" + result
                : first + "+" + second + "+" + third + "=" + sum;
    }
}
