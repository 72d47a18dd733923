/*
 * Prints a parse tree to standard output for debugging. printNode writes one line per node and
 * then recurses into each child one level deeper, so parents come before their children. Each line
 * has an indented level prefix, the node, the details of its begin and end tokens, its text and
 * full text, its parent, its child count and its children. Two private helpers format the token
 * details and the child list.
 */
package com.dalralix.converter.helpers;

import com.dalralix.converter.parser.javacc.ASTNode;
import com.dalralix.converter.parser.javacc.Node;
import com.dalralix.converter.parser.javacc.Token;

import java.util.List;

public class NodePrintHelper {

	public static boolean printNodeTree(List<Node> nodes) {
		return false;
	}

	public static void printNode(Node node, int level) {
		if (node == null) {
			System.out.println("null");
			return;
		}

		int childCount = node.jjtGetNumChildren();

		ASTNode astNode = (ASTNode) node;

		String astNodeData = "";

		if (astNode != null) {
			astNodeData = "(" + getTokenText(astNode.getBeginToken()) + "|"
					+ getTokenText(astNode.getEndToken()) + "|" + astNode.getText() + "|" + astNode.getFullText() + ")";
		}

		// Two underscores are added per level, so level 2 gives "[2]____".
		String levelStr = "[" + level + "]";
		for (int i = 0; i < level; i++) {
			levelStr = levelStr + "__";
		}

		String parentStr = " parent: "
				+ (node.jjtGetParent() != null ? node.jjtGetParent().toString() : "");

		System.out.println(levelStr + node.toString() + astNodeData
				+ parentStr + " children: " + node.jjtGetNumChildren() + " - "
				+ childrenStr(astNode));

		for (int i = 0; i < childCount; i++) {
			printNode(node.jjtGetChild(i), level + 1);
		}

	}

	private static String childrenStr(ASTNode node) {
		String childrenString = "";

		// An empty string is returned for a missing node or child list, so the printed line just
		// ends after the dash.
		if (node == null || node.getChildren() == null) {
			return childrenString;
		}

		for (ASTNode child : node.getChildren()) {
			childrenString = childrenString + child.toString() + " ";
		}

		return childrenString;
	}

	private static String getTokenText(Token token) {
		if (token == null) {
			return "";
		}
		// Shows the token image in quotes, then begin column, end column, begin line, end line and
		// kind, separated by commas.
		return "'" + token.image + "'" + "," + token.beginColumn + ","
				+ token.endColumn + "," + token.beginLine + "," + token.endLine
				+ ",kind=" + token.kind;
	}
}
