/*
 * Holds one candidate signature during overload selection, with its count of exact type matches
 * and the summed precedence of its mismatches.
 */
package com.dalralix.converter.helpers.function;

import com.dalralix.converter.parser.javacc.FunctionSignature;

class MatchesAndPrecedence {
    public FunctionSignature signature;
    public int matches;
    public int totalPrecedence;

    MatchesAndPrecedence(FunctionSignature signature) {
        super();
        this.signature = signature;
    }
}
