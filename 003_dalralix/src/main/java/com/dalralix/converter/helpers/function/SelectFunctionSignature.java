/*
 * Chooses one overload from a container for a list of argument nodes. Candidates are first
 * filtered to those whose parameter count fits and whose parameters accept each argument's type,
 * and a single survivor wins. With several, each is scored by exact type matches and by the summed
 * precedence of parameters that accept only by conversion. The most exact matches win, ties go to
 * the lowest precedence sum, and a remaining tie throws a RuntimeException.
 */
package com.dalralix.converter.helpers.function;

import com.dalralix.converter.parser.javacc.ASTNode;
import com.dalralix.converter.parser.javacc.FunSignatureContainer;
import com.dalralix.converter.parser.javacc.FunctionSignature;
import com.dalralix.converter.parser.util.VarType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SelectFunctionSignature {

	private FunSignatureContainer funSignatureContainer;

	private List<ASTNode> treeArgumentNodes;

	public SelectFunctionSignature(
			FunSignatureContainer funSignatureContainer,
			List<ASTNode> treeArgumentNodes) {
		this.funSignatureContainer = funSignatureContainer;
		this.treeArgumentNodes = treeArgumentNodes;
	}
	
	/**
	 * Returns null when no signature is assignable. The exception branch is only reached with
	 * candidates present.
	 */
	public FunctionSignature selectMatchingSignature(){
		
		FunctionSignature bestMatch = null;
		List<FunctionSignature> signatures = findAssignableSignatures();
		
		if(signatures.size() == 1){
			bestMatch = signatures.get(0);
		}else if(signatures.size() > 1){

			List<MatchesAndPrecedence> matchesAndPrecedences = calculatePrecedence(signatures);
			
			List<MatchesAndPrecedence> maxMatchesAndPrecedences = findMatchesWithMaxPrecedence(matchesAndPrecedences);
			
			if(maxMatchesAndPrecedences.size() == 1){
				bestMatch = maxMatchesAndPrecedences.get(0).signature;
			}else if(maxMatchesAndPrecedences.size() > 1){
				bestMatch = findMethodsWithMinTotalPrecedence(maxMatchesAndPrecedences);
			}else{
				throw new RuntimeException("Can't find appropriate function signature for " + 
						funSignatureContainer.getName());
			}
			
		}
		
		return bestMatch;
	}
	
	private List<FunctionSignature> findAssignableSignatures(){
		List<FunctionSignature> signatures = new ArrayList<>();
		
		int argumentCount = treeArgumentNodes.size();
		for (FunctionSignature functionSignature : funSignatureContainer.getSignatures()) {
			
			boolean varArg = functionSignature.isVarArg();
			int paramCount = functionSignature.getParamCount();
			
			// A var-arg signature accepts extra arguments, but only its declared parameters are
			// checked. For example, with 2 parameters and 4 arguments, arguments 0 and 1 are
			// tested.
			if (argumentCount == paramCount || (varArg && argumentCount >= paramCount)) {
				
				boolean found = true;
				int i = 0;
				// Parameters are paired with arguments in the map's iteration order. One failing
				// parameter rejects the signature, though the loop still runs to the end.
				for (Map.Entry<String, VarType> entry : functionSignature.getParams().entrySet()) {
					if (i >= argumentCount) {
						break;
					}
					
					VarType varType = treeArgumentNodes.get(i).getType();
					
					if (!entry.getValue().isAssignableFrom(varType)) {
						found = false;
					}
					
					i++;
				}
				
				if (found) {
					signatures.add(functionSignature);
				}
				
			} 
		}
		
		return signatures;
	}
	
	private List<MatchesAndPrecedence> calculatePrecedence(List<FunctionSignature> signatures){
		List<MatchesAndPrecedence> matchesAndPrecedences = new ArrayList<>();
		
		int argumentCount = treeArgumentNodes.size();
		
		for(FunctionSignature functionSignature : signatures) {
			
			MatchesAndPrecedence matchesAndPrecedence = new MatchesAndPrecedence(functionSignature);
			matchesAndPrecedences.add(matchesAndPrecedence);
			
			int i = 0;
			for (Map.Entry<String, VarType> varTypeEntry : functionSignature.getParams().entrySet()) {
				
				VarType argumentType = treeArgumentNodes.get(i).getType();
				VarType paramType = varTypeEntry.getValue();
				// For arguments int,int against parameters int,double, matches becomes 1 and
				// totalPrecedence becomes double's precedence.
				if (argumentType.equals(paramType)) {
					matchesAndPrecedence.matches++;
				}else{
					matchesAndPrecedence.totalPrecedence += paramType.getPrecedence();
				}
				
				// Stopping after the last argument keeps the index inside the argument list when a
				// var-arg signature has more parameters than were passed.
				if(++i == argumentCount) break;
			}
			
		}
		
		return matchesAndPrecedences;
	}
	
	private List<MatchesAndPrecedence> findMatchesWithMaxPrecedence(
			List<MatchesAndPrecedence> matchesAndPrecedences) {

		List<MatchesAndPrecedence> maxMatchesAndPrecedences = new ArrayList<>();

		// Starting at 0 means that when no candidate has an exact match, all of them are kept for
		// the precedence tie-break.
		int maxMatches = 0;
		for (MatchesAndPrecedence matchesAndPrecedence : matchesAndPrecedences) {
			if (matchesAndPrecedence.matches > maxMatches) {
				maxMatches = matchesAndPrecedence.matches;
			}
		}

		for (MatchesAndPrecedence matchesAndPrecedence : matchesAndPrecedences) {
			if (matchesAndPrecedence.matches == maxMatches) {
				maxMatchesAndPrecedences.add(matchesAndPrecedence);
			}
		}

		return maxMatchesAndPrecedences;
	}
	
	
	private FunctionSignature findMethodsWithMinTotalPrecedence(
			List<MatchesAndPrecedence> maxMatchesAndPrecedences) {

		// A lower sum means the mismatched parameters needed conversions of lower precedence.
		int minTotalPrecedence = Integer.MAX_VALUE;

		for (MatchesAndPrecedence matchesAndPrecedence : maxMatchesAndPrecedences) {
			if (matchesAndPrecedence.totalPrecedence < minTotalPrecedence) {
				minTotalPrecedence = matchesAndPrecedence.totalPrecedence;
			}
		}
		
		List<MatchesAndPrecedence> minMatchesAndPrecedences = new ArrayList<>();
		for (MatchesAndPrecedence matchesAndPrecedence : maxMatchesAndPrecedences) {
			if (matchesAndPrecedence.totalPrecedence == minTotalPrecedence) {
				minMatchesAndPrecedences.add(matchesAndPrecedence);
			}
		}
		
		// Two candidates with equal matches and equal precedence sums are ambiguous, so no choice
		// is made and the call fails.
		if(minMatchesAndPrecedences.size() == 1){
			FunctionSignature bestMatch = minMatchesAndPrecedences.get(0).signature;
			return bestMatch;
		}else {
			throw new RuntimeException("Can't find appropriate function signature for " + 
					funSignatureContainer.getName());
		}

	}

}
