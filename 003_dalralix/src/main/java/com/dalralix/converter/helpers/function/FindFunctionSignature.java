/*
 * Resolves which declared overload a parsed function call refers to. The signature container is
 * found through the parser's global callback state as a free function, a method of the current
 * class, or a method of the object or class named before the dot. SelectFunctionSignature then
 * picks the overload that fits the argument types. When a free function and a current-class method
 * share a name, the class overloads are appended to the free function's shared container and
 * trimmed off again after selection. addedSignatureCount tracks them, so the lookup and the trim
 * must run in that order on the same instance. iCustom calls skip selection, return the first
 * signature and have their arguments rewritten into typed values.
 */
package com.dalralix.converter.helpers.function;

import com.dalralix.converter.helpers.NodeHelper;
import com.dalralix.converter.helpers.tree.IFuncCallTree;
import com.dalralix.converter.parser.javacc.ASTNode;
import com.dalralix.converter.parser.javacc.CPPParser;
import com.dalralix.converter.parser.javacc.FunSignatureContainer;
import com.dalralix.converter.parser.javacc.FunctionSignature;
import com.dalralix.converter.parser.util.ClassDeclaration;
import com.dalralix.converter.parser.util.FunctionDeclaration;
import com.dalralix.converter.parser.util.VarType;
import com.dalralix.converter.parser.util.VariableDeclaration;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FindFunctionSignature {

	private static Logger LOGGER = LoggerFactory.getLogger(FindFunctionSignature.class);

	/**
	 * Number of signatures that findFunContainer appended to the end of a shared container.
	 * removeAddedSignatures trims exactly that many and resets this to zero.
	 */
	private int addedSignatureCount;

	public FindFunctionSignature() {
	}

	/**
	 * Returns null when no container is found, when it holds no signatures, or when no overload
	 * fits. Exceptions thrown by selection propagate after the cleanup.
	 */
	public FunctionSignature findFunctionSignature(IFuncCallTree funcCallTree) {
		List<ASTNode> treeParamNodes = funcCallTree.getParamNodes();

		FunSignatureContainer funSignatureContainer = findFunContainer(funcCallTree, false);
		if (funSignatureContainer == null) {

			return null;
		}

		String functName = funSignatureContainer.getName();

		if (funSignatureContainer.getSignatures().isEmpty()) {
			return null;
		}

		// For iCustom the first signature is read before trimming, and the trim is done here
		// because the try block below is never reached.
		if (funSignatureContainer.getName().equals("iCustom")) {
			FunctionSignature firstSignature = funSignatureContainer.getSignatures().get(0);
			removeAddedSignatures(funSignatureContainer);
			typeSafeICustomCall(treeParamNodes);
			return firstSignature;
		}

		FunctionSignature functionSignature;
		try {
			functionSignature = new SelectFunctionSignature(
					funSignatureContainer, treeParamNodes).selectMatchingSignature();
		} finally {
			removeAddedSignatures(funSignatureContainer);
		}

		if (functionSignature == null) {
			LOGGER.debug("no parameter map found for: " + functName);
			return null;
		}

		LOGGER.debug(functName + " param map: " + functionSignature.getParams());

		return functionSignature;
	}

	/**
	 * A name with a single part is looked up as a free function and as a method of the current
	 * class. For a dotted name only the first two parts are used. A static call takes the first
	 * part as the class name. Otherwise a variable in scope gives its declared type, a known class
	 * name is used directly, and any other prefix is looked up straight in the class-method map,
	 * giving null if absent.
	 */
	private FunSignatureContainer findFunContainer(IFuncCallTree funcCallTree,
			boolean isStatic) {
		FunSignatureContainer funSignatureContainer;
		String[] callExploded = funcCallTree.getCallExploded();
		if (callExploded.length == 1) {
			String functionName = callExploded[0];
			funSignatureContainer = CPPParser.fgCallback.getFunctionSignatureMap().get(functionName);
			String currentClassName = CPPParser.fgCallback.getCurrentClassName();
			if(currentClassName!=null){
				Map<String, Map<String, FunSignatureContainer>> classMethodSignatureMap = CPPParser.fgCallback.getClassMethodSignatureMap();
				Map<String, FunSignatureContainer> functMap = classMethodSignatureMap.get(currentClassName);
				FunSignatureContainer functContainer = findClassMethodContainer(currentClassName, functionName);
				if(functContainer!=null){
					// When both exist, the class overloads are added to the free function's
					// container for this lookup only, so selection considers both sets.
					if(funSignatureContainer!=null){
						// The count is recorded so the additions can be removed later. For
						// example, 2 free-function overloads plus 3 class overloads make a list of
						// 5, and 3 are trimmed afterwards.
						addedSignatureCount = functContainer.getSignatures().size();
						funSignatureContainer.getSignatures().addAll(functContainer.getSignatures());
					}else{
						funSignatureContainer = functContainer;
					}
				}
			}
		} else {
			String className;
			if (isStatic) {
				className = callExploded[0];
			} else {
				FunctionDeclaration currentFunction = CPPParser.fgCallback.getCurrentFunction();
				VariableDeclaration var = CPPParser.fgCallback.findVariableDeclaration(callExploded[0], currentFunction);
				if (var == null) {
					ClassDeclaration classDeclaration = CPPParser.fgCallback.getClasses().get(callExploded[0]);
					if(classDeclaration == null)
					{
						Map<String, Map<String, FunSignatureContainer>> classMethodSignatureMap = CPPParser.fgCallback.getClassMethodSignatureMap();
						Map<String, FunSignatureContainer> functMap = classMethodSignatureMap.get(callExploded[0]);
						if (functMap != null) {
							FunSignatureContainer metnhodSignatures = functMap.get(callExploded[1]);
							return metnhodSignatures;
						}
						return null;
					}
					className = callExploded[0];
				} else {
					className = var.getType();
				}
			}

			funSignatureContainer = findClassMethodContainer(className, callExploded[1]);
		}
		return funSignatureContainer;
	}

	/**
	 * Wraps the instrument, period and name arguments of an iCustom call (and
	 * its trailing int arguments) into typed values where they are not already.
	 */
	public void typeSafeICustomCall(List<ASTNode> treeParamNodes) {
		// This needs at least three arguments, because get(0) to get(2) throw otherwise. An
		// argument whose text already starts with the type's conversion-function name is left
		// alone; any other argument has its printed text wrapped and replaces the node's content.
		ASTNode node = treeParamNodes.get(0);
		if (!node.getFullText().startsWith(VarType._instrument.getToFuncName())) {
			String text = VarType._instrument.getTypedValue(node.print().toString());
			NodeHelper.clearNodeLight(node);
			node.setText(text);
		}

		node = treeParamNodes.get(1);
		if (!node.getFullText().startsWith(VarType._period.getToFuncName())) {
			String text = VarType._period.getTypedValue(node.print().toString());
			NodeHelper.clearNodeLight(node);
			node.setText(text);
		}

		node = treeParamNodes.get(2);
		if (!node.getFullText().startsWith(VarType._string.getToFuncName())) {
			String text = VarType._string.getTypedValue(node.print().toString());
			NodeHelper.clearNodeLight(node);
			node.setText(text);
		}

		// Only int wrapping is applied to the trailing arguments, and string-typed ones are
		// skipped. With six arguments, indices 4 and 5 are checked. With five, indices 3 and 4.
		// With four, only index 3.
		if (treeParamNodes.size() > 4) {
			node = treeParamNodes.get(treeParamNodes.size() - 2);
			if (!node.getType().equals(VarType._string)
					&& !node.getFullText().startsWith(VarType._int.getToFuncName())) {
				String text = VarType._int.getTypedValue(node.print().toString());
				NodeHelper.clearNodeLight(node);
				node.setText(text);
			}
		}

		if (treeParamNodes.size() > 3) {
			node = treeParamNodes.get(treeParamNodes.size() - 1);
			if (!node.getType().equals(VarType._string)
					&& !node.getFullText().startsWith(VarType._int.getToFuncName())) {
				String text = VarType._int.getTypedValue(node.print().toString());
				NodeHelper.clearNodeLight(node);
				node.setText(text);
			}
		}
	}

	/**
	 * Drops the last addedSignatureCount entries. When the count is zero the sublist is empty and
	 * nothing changes. Resetting the count stops a later call from trimming the container's own
	 * signatures.
	 */
	private void removeAddedSignatures(FunSignatureContainer container) {
		List<?> signatures = container.getSignatures();
		signatures.subList(signatures.size() - addedSignatureCount, signatures.size()).clear();
		addedSignatureCount = 0;
	}

	/**
	 * The class-method map is checked first, then the class declaration's parent method map. The
	 * result is null if neither has the name.
	 */
	private FunSignatureContainer findClassMethodContainer(String className,
			String functName) {
		FunSignatureContainer funSignatureContainer = null;
		Map<String, FunSignatureContainer> classMethods =  CPPParser.fgCallback.getClassMethodSignatureMap().get(className);
		if(classMethods!=null){
			funSignatureContainer = classMethods.get(functName);
		}
		if(funSignatureContainer==null){
			ClassDeclaration classDeclaration = CPPParser.fgCallback.getClasses().get(className);
			if(classDeclaration!=null){
				funSignatureContainer = classDeclaration.getParentMethodMap().get(functName);
			}
		}
		return funSignatureContainer;
	}

}
