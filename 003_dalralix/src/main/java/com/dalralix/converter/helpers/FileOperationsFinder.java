/*
 * Decides whether source text contains a FileOpen call with two to five top-level commas inside
 * its parentheses. findFileOpen goes from one occurrence of the text FileOpen to the next and
 * counts commas, skipping double-quoted strings and nested parentheses. After each call it moves
 * past the closing parenthesis and searches again. Running out of occurrences or text is signalled
 * by an exception, which hasFileOperations turns into false.
 */
package com.dalralix.converter.helpers;

public class FileOperationsFinder {
    private final static boolean FOUND = true;
    private final static boolean NOT_FOUND = false;

    public static boolean hasFileOperations(StringBuilder contents) {
        try {
            // Any exception, including reaching the end without a match, yields false rather than
            // propagating.
            return findFileOpen(contents);
        } catch (Exception e) {
            return NOT_FOUND;
        }
    }

    private static boolean findFileOpen(StringBuilder contents) throws Exception {
        int index = 0;
        char[] contentsArr = contents.toString().toCharArray();
        while (true) {
            index = findFunctionParametersStartIndex(contents, index);
            int nParams = findNumberOfParameters(contentsArr, index);
            // nParams counts top-level commas, so calls with three to six arguments are accepted.
            // For example, FileOpen("a,b.csv", FILE_CSV, ';') has two commas, because the one
            // inside the string is skipped.
            if (2 <= nParams && nParams <= 5) {
                return FOUND;
            }
            index = findFunctionCallEndIndex(contentsArr, index);
            if (index < 0) {
                throw new Exception("Not found");
            }
            index++;
        }
    }

    private static int findFunctionParametersStartIndex(StringBuilder contents, int index) throws Exception {
        // Matches the text anywhere, including inside longer identifiers, strings or comments.
        index = contents.indexOf("FileOpen", index);
        if (index < 0) {
            throw new Exception("Not found");
        }
        index = contents.indexOf("(", index);
        if (index < 0) {
            throw new Exception("Not found");
        }
        index++;
        // invariant: index after (
        return index;
    }

    private static int findNumberOfParameters(char[] contents, int startIndex) throws Exception {
        int nParam = 0;
        for (int i = startIndex; i < contents.length; i++) {
            switch (contents[i]) {
            case ',':
                nParam++;
                break;
            case ')':
                return nParam;
            // Only double quotes are skipped, so a comma in a single-quoted character still
            // counts. The helpers return the index of the closing quote or parenthesis, and the
            // loop's increment then moves past it.
            case '"':
                i++;
                i = skipQuotes(contents, i);
                break;
            case '(':
                i++;
                i = skipParetheses(contents, i);
                break;
            }
        }
        throw new Exception("Not found");
    }

    private static int skipParetheses(char[] contents, int index) throws Exception {
        // contents index is after (
        for (; index < contents.length; index++) {
            switch (contents[index]) {
            case ')':
                // Post-increment yields the old value, so the index of the matching ')' itself is
                // returned.
                return index++;
            case '(':
                // Recursion handles nesting: in (a(b)c), scanning resumes after the inner ')'.
                index = skipParetheses(contents, index + 1);
                if (index < 0) {
                    return -1;
                }
                break;
            }
        }
        throw new Exception("Not found");
    }

    private static int skipQuotes(char[] contents, int index) throws Exception {
        for (; index < contents.length; index++) {
            switch (contents[index]) {
            case '\\':
                // escape character, shift to next one
                index++;
                break;
            case '"':
                return index;
            }
        }
        throw new Exception("Not found");
    }

    /**
     * Repeats the top-level scan without counting and returns the index of the ')' that closes the
     * call, so the next search starts after it.
     */
    private static int findFunctionCallEndIndex(char[] contents, int startIndex) throws Exception {
        for (int i = startIndex; i < contents.length; i++) {
            switch (contents[i]) {
            case ')':
                return i;
            case '(':
                i++;
                i = skipParetheses(contents, i);
                break;
            case '"':
                i++;
                i = skipQuotes(contents, i);
                break;
            }
        }
        throw new Exception("Not found");
    }
}
