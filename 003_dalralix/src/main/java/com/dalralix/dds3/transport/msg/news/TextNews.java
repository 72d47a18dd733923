/*
 * Holds one nullable text string on top of the inherited news content, with value-based equality,
 * a matching hash, a full rendering and one cut to a given length. The copy constructor, equals,
 * hashCode and both toString methods each name the fields by hand, so a new field must be added to
 * all of them.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerTextNews.class)
public class TextNews extends NewsContent {

    private static final long serialVersionUID = 110999999427711669L;
    
    private String text;
    
    public TextNews(){
    }

    /**
     * Copies the parent state first, then shares the text reference; Strings are immutable, so
     * neither copy can change the other's text.
     */
    public TextNews(TextNews aObject){
        super(aObject);
        text = aObject.text;
    }
    

    public String getText() {
        return text;
    }

    public void setText(String aText) {
        text = aText;
    }

    
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TextNews)) return false;
        if (!super.equals(o)) return false;
        TextNews that = (TextNews)o;

        if (text != null ? !text.equals(that.text) : that.text != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();
        _result = 31 * _result + (text != null ? text.hashCode() : 0);
        return _result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<TextNews(");
            // Null fields are left out entirely; when text is null the output starts with the
            // comma of accountLoginId, as in "<TextNews(,accountLoginId=X)>".
            if (text != null) {
                sb.append("text");
                sb.append("=");
                sb.append(objectToString(text));
            }
            
            
            
            
            
            
            if ( getAccountLoginId() != null ){
                sb.append(",");
                sb.append("accountLoginId");
                sb.append("=");
                sb.append(objectToString(getAccountLoginId()));
            }
        sb.append(")>");
        return sb.toString();
    }

    public String toString(int length) {
        int originalLength = length;
        // Budgets of 3 or less give an empty string, which also keeps setLength below from
        // receiving a negative value.
        if (length <= 3){
            return ("");
        }
        
        length++;
        
        StringBuilder sb = new StringBuilder();
        String str = "<TextNews(";
        sb.append(str);
        length -= str.length();
        
            if (text != null) {
                sb.append("text");
                sb.append("=");
                // 5 is the length of "text="; with a budget of 20, length runs 21, then 11 after
                // the 10-character prefix, then 6, which is the budget objectToString receives.
                length -= 5;
                str = objectToString(text,length);
                sb.append(str);
                length -= str.length();
            }
            
            
            
            
            
            
            if ( getAccountLoginId() != null ){
                sb.append(",");
                length --;
                sb.append("accountLoginId");
                sb.append("=");
                length -= 15;
                str = objectToString(getAccountLoginId(),length);
                sb.append(str);
                length -= str.length();
            }
        sb.append(")>");
        length -= 2;
        
        if ( sb.length() > originalLength ){
            // Cuts to three short of the budget and appends "...", so an over-long result is
            // exactly the budget long.
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        
        return (sb.toString());
    }
}
