/*
 * Classifies parser AST nodes by numeric id. Comparisons are looked up in the lazily built map
 * from ConstantProvider; logical connectives, ternary operands and assignment operators are
 * checked against fixed id lists.
 */
package com.dalralix.converter.helpers;

import com.dalralix.converter.parser.javacc.ASTNode;

import java.util.Arrays;
import java.util.List;

public class ConstantHelper {
	
	/**
	 * contains autoboxes the node id and compares with equals, so ids match by value.
	 */
	private final static List<Integer> assignOperators = Arrays.asList(72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82);
	
	private final static List<Integer> binaryLogicalConnectives = Arrays.asList(84, 83);
	
	private final static List<Integer> ternaryOperatorOperands = Arrays.asList(70, 67);
	
	public static boolean isComparisonExpression(ASTNode node) {
		return ConstantProvider.getComparisonExprMap().containsKey(node.getId());
	}
	
	/**
	 * Returns the comparison method name for the node's id, or null when the id is not a map key.
	 */
	public static String getComparisonFunction(ASTNode node) {
		return ConstantProvider.getComparisonExprMap().get(node.getId());
	}
	
	public static boolean isAndOr(ASTNode node) {
		return binaryLogicalConnectives.contains(node.getId());
	}
	
	public static boolean isTernaryOperand(ASTNode node) {
		return ternaryOperatorOperands.contains(node.getId());
	}
	
	public static boolean isAssignOperator(ASTNode node) {
		return assignOperators.contains(node.getId());
	}
	
	public static void main(String[] args) {
		System.out.println(ConstantProvider.getComparisonExprMap());
	}
	
}
