/*
 * Version of concatenation and trimming that stores its result back into a ReferenceString and
 * returns a count. The trims use the same regular expressions as the string-returning version. The
 * count is the new length after concatenating, or the number of characters a trim removed.
 */
package com.dalralix.connector.library.modules.string;

import com.dalralix.connector.engine.controller.ConnectorController;
import com.dalralix.converter.helpers.ref.ReferenceString;
import com.dalralix.converter.lib.helpers.CommonHelpers;
import com.dalralix.converter.lib.interfaces.mql5.IMql5StringFunctions;

public class Mql5StringFunctions extends AbstractStringFunctions implements IMql5StringFunctions {

    public Mql5StringFunctions(ConnectorController controller) {
        super(controller);
    }

	@Override
	public int StringConcatenate(ReferenceString string_var, Object... str) {
        String result = CommonHelpers.multiargToString("", str);
        string_var.set(result);
        // The returned count is the length of the joined text, not the number of arguments.
        return result.length();
	}

	@Override
	public int StringTrimLeft(ReferenceString string_var) {
        String str = (String)string_var.get();
        String result = str.replaceFirst("^(\\s*)(.*)$", "$2");
        string_var.set(result);
        // For example " ab  " becomes "ab  " and the method returns 1; an input with no leading
        // whitespace returns 0.
        int difference = str.length() - result.length();
        return difference;
	}

	@Override
	public int StringTrimRight(ReferenceString string_var) {
        String str = (String)string_var.get();
        String result = str.replaceFirst("^(.*?)(\\s*)$", "$1");
        string_var.set(result);
        // For example " ab  " becomes " ab" and the method returns 2.
        int difference = str.length() - result.length();
        return difference;
	}

}
