/*
 * Implements the string operations shared by both module variants, on plain Java strings and on
 * ReferenceString/ReferenceArray holders that serve as in/out parameters. Methods that modify a
 * holder read its value with get, build a new string and store it back with set. Overloads with
 * fewer arguments delegate to the fullest overload with a default: case-sensitive comparison,
 * start 0 or length 0. Most methods expect non-null input; StringFind and StringLen treat null as
 * missing, and StringSubstr substitutes the text of the instrument returned by getInstrument().
 */
package com.dalralix.connector.library.modules.string;

import com.dalralix.api.Instrument;
import com.dalralix.connector.engine.controller.ConnectorController;
import com.dalralix.connector.library.modules.MqlModule;
import com.dalralix.converter.helpers.ref.ReferenceArray;
import com.dalralix.converter.helpers.ref.ReferenceString;
import com.dalralix.converter.lib.interfaces.IStringFunctions;

import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public abstract class AbstractStringFunctions extends MqlModule implements IStringFunctions {

    public AbstractStringFunctions(ConnectorController controller) {
        super(controller);
    }
	
	@Override
	public boolean StringAdd(ReferenceString string_var, String add_string) {
		String initialString = (String)string_var.get(); 
		String resultString = initialString.concat(add_string);
		string_var.set(resultString);
		return true;
	}

	@Override
	public int StringBufferLen(String string_var) {
		return string_var.length();
	}

	@Override
	public int StringCompare(String string1, String string2) {
		// The result keeps the sign that compareTo gives (negative, zero or positive), not just
		// -1, 0 or 1.
		return StringCompare(string1, string2, true);
	}

	@Override
	public int StringCompare(String string1, String string2, boolean case_sensitive) {
		if (case_sensitive) {
			return string1.compareTo(string2);
		} else {
			return string1.compareToIgnoreCase(string2);
		}
	}

	@Override
	public boolean StringFill(ReferenceString string_var, char character) {
        String initialString = (String)string_var.get();
		// Rebuilds the string as its own length of the given character, e.g. "abc" with '*'
		// becomes "***"; an empty string stays empty.
		StringInit(string_var, initialString.length(), character);
        return true;
	}

	@Override
	public int StringFind(String text_object, String matched_text_object) {
		return StringFind(text_object, matched_text_object, 0);
	}

	@Override
	public int StringFind(String text_object, String matched_text_object, int start) {
		String matched_text = objectToString(matched_text_object);
		int result = -1;
		// A null on either side gives -1; String.indexOf treats a negative start as 0 and a start
		// past the end as no match.
		if (text_object != null && matched_text != null) {
			result = text_object.indexOf(matched_text, start);
		}
		return result;
	}

	@Override
	public char StringGetCharacter(String string_value, int pos) {
        // Positions at or past the end return '0' instead of throwing, but a negative pos still
        // reaches charAt and throws.
        if (pos < string_value.length())
            return string_value.charAt(pos);
        return 0x30; // '0'
	}

	@Override
	public boolean StringInit(ReferenceString string_var) {
		string_var.set("");
		return true;
	}

	@Override
	public boolean StringInit(ReferenceString string_var, int new_len) {
		string_var.set("");
		return true;
	}

	@Override
	public boolean StringInit(ReferenceString string_var, int new_len, char character) {
        // Padding an empty string to new_len yields new_len copies of character; zero or negative
        // new_len yields "".
        String resultString = StringUtils.leftPad("", new_len, character);
		string_var.set(resultString);
		return true;
	}

	@Override
	public int StringLen(String text_object) {
		String text = objectToString(text_object);
		// A null argument counts as length 0.
		return (text != null) ? text.length() : 0;
	}

	@Override
	public int StringReplace(ReferenceString str, String find, String replacement) {
        int idx = 0;
        int startIdx = 0;
        StringBuilder sb = new StringBuilder();
        String value = (String)str.get();
        int i = 0;
        // An empty pattern would match at startIdx every time without advancing it, so it returns
        // 0 before the loop.
        if (find.isEmpty()) {
            return 0;
        }
        // For "a-b-c" with "-" replaced by "+", the loop copies "a+", then "b+", then the tail
        // adds "c", giving "a+b+c" and a return of 2; matches do not overlap, so "aaa" with "aa"
        // counts 1.
        while (idx >= 0) {
            idx = value.indexOf(find, startIdx);
            if (idx < 0) {
                break;
            }
            sb.append(value.substring(startIdx, idx));
            startIdx = idx + find.length();
            sb.append(replacement);
            ++i;
        }
        sb.append(value.substring(startIdx, value.length()));
        str.set(sb.toString());
        return i;
	}

	@Override
	public boolean StringSetCharacter(ReferenceString string_var, int pos, char character) {
        String value = (String)string_var.get();
        // A pos past the end returns false and leaves the value unchanged; a negative pos makes
        // substring throw.
        if (pos < value.length()) {
            String result = value.substring(0, pos) + 
                    String.valueOf(character) + value.substring(pos + 1, value.length());
            string_var.set(result);
			return true;
        } else {
        	return false;
        }
	}

	@Override
	public int StringSplit(String string_value, char separator, ReferenceArray result) {
        // the separator is a literal character, not a regular expression
        String[] resultArr = string_value.split(Pattern.quote("" + separator), -1);
        // Limit -1 keeps trailing empty fields, so "a,,b," split on ',' gives four elements "a",
        // "", "b", "", and an empty input gives one empty element.
        result.set(resultArr);
        return resultArr.length;
	}

	@Override
	public String StringSubstr(String text, int start) {
		return StringSubstr(text, start, 0);
	}

	@Override
	public String StringSubstr(String text, int start, int length) {
        // A null text is replaced by the instrument's toString() before extracting.
        if (text == null)
            text = getInstrument().toString();
        // A length of 0 or less means "to the end": "abcdef" from 3 gives len 3 and "def", while
        // start 4 with length 5 exceeds the text and returns "".
        int len = length > 0 ? length : text.length() - start;
        if (start >= 0 && (start + len <= text.length())) {
            return text.substring(start, start + len);
        } else {
            return "";
        }
	}

	@Override
	public boolean StringToLower(ReferenceString string_var) {
		String initialString = (String)string_var.get(); 
		string_var.set(initialString.toLowerCase());
		return true;
	}

	@Override
	public boolean StringToUpper(ReferenceString string_var) {
		String initialString = (String)string_var.get(); 
		string_var.set(initialString.toUpperCase());
		return true;
	}
	
	/**
	 * Strings pass through, other objects use toString(), and null stays null so callers can treat
	 * it as missing.
	 */
	private String objectToString(Object item) {
		String result;
		if (item instanceof Instrument) {
			result = item.toString();
		} else if (item instanceof String) {
			result = (String) item;
		} else {
			result = item != null ? item.toString() : null;
		}
		return result;
	}
}
