/*
 * Adds string functions that return their result as a new string instead of writing it through a
 * reference: joining with an empty separator through CommonHelpers.multiargToString, regex trims
 * and single-character access.
 */
package com.dalralix.connector.library.modules.string;

import com.dalralix.connector.engine.controller.ConnectorController;
import com.dalralix.converter.lib.helpers.CommonHelpers;
import com.dalralix.converter.lib.interfaces.mql4.IMql4StringFunctions;

public class Mql4StringFunctions extends AbstractStringFunctions implements IMql4StringFunctions {

    public Mql4StringFunctions(ConnectorController controller) {
        super(controller);
    }

	@Override
	public String StringConcatenate(Object... str) {
        String result = CommonHelpers.multiargToString("", str);
        return result;
	}

	@Override
	public String StringTrimLeft(String string_var) {
        // The leading \s* takes all leading whitespace and $2 keeps the rest, so "  ab " becomes
        // "ab ".
        return string_var.replaceFirst("^(\\s*)(.*)$", "$2");
	}

	@Override
	public String StringTrimRight(String string_var) {
        // The reluctant .*? leaves all trailing whitespace to \s*, so "  ab " becomes "  ab".
        return string_var.replaceFirst("^(.*?)(\\s*)$", "$1");
	}

	@Override
	public int StringGetChar(String string_var, int pos) {
        return string_var.charAt(pos);
	}

	@Override
	public String StringSetChar(String string_var, int pos, char ch) {
        // Math.min lets pos equal to the length append the character, e.g. "ab", 2, 'c' gives
        // "abc"; a larger pos throws from substring.
        if (pos < 0) {
            return string_var;
        }
        return string_var.substring(0, pos) + String.valueOf(ch) +
                string_var.substring(Math.min(pos + 1, string_var.length()), string_var.length());
	}
	
}
