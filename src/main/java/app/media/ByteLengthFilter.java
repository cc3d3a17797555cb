/*
 * Limits a text field by the encoded byte count of its content in a chosen charset, not by
 * character count. On each edit, filter builds the text as it would read afterwards, turns
 * remainingBytes into a byte allowance, and asks fittingLength how many new characters fit. It
 * returns an empty string to drop the input, null to accept it, or a leading slice of it.
 */
package app.media;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import java.io.UnsupportedEncodingException;

public class ByteLengthFilter implements InputFilter {
	    /**
	     * Byte limit for the whole field; charset is the name handed to getBytes, utf-8 unless a
	     * constructor sets it.
	     */
	    private int maxBytes = 0;
	    private String charset = "utf-8";

	    public ByteLengthFilter(Context c, int maxByte) {
	        this.maxBytes = maxByte;
	    }

	    public ByteLengthFilter(Context c, int maxByte, String charset) {
	    	this.charset = charset;
	        this.maxBytes = maxByte;
	    }

	    public ByteLengthFilter(Context c, int maxByte, String charset, String str) {
	    	this.charset = charset;
	        this.maxBytes = maxByte;
	    }

	    private int byteLength(String cs){
	    	try{
	    		// An unsupported charset name is caught below and counts as zero bytes, which
	    		// makes remainingBytes return 0.
	    		return cs.getBytes(charset).length;
	    	}catch(UnsupportedEncodingException e){
	    		e.printStackTrace();
	    		return 0;
	    	}
	    }

	    protected int remainingBytes(String s) {
	        if (byteLength(s) == 0) return 0;

	        // Takes the bytes beyond one per char off the limit: with maxBytes 10 and "ab가" in
	        // utf-8, 5 bytes minus 3 chars gives 2, so 8 is returned.
	        int diffLen = byteLength(s) - s.length();
	        return maxBytes - diffLen;
	    }

	    // 현재 입력된 문자열과 입력받는 문자열을 받아서 문자열의 길이만큼 리턴
	    protected int fittingLength(String currStr, String newStr, int start) {
	    	int fit = newStr.length();
	        if (fit > 0) {
	        	try{
	        		int remain = maxBytes - byteLength(currStr);
	        		// Shrinks fit one char at a time until the slice fits the bytes left after
	        		// currStr: limit 10, eight ASCII chars typed, "가나" tries 6, then 3, then 0
	        		// bytes and returns 0.
	        		while (byteLength(newStr.subSequence(start, start + fit).toString()) > remain) {
	        			fit--;
	        			if (fit < 0) break;
	        		}
	        	}catch(Exception e){
	        		e.printStackTrace();
	        		return 0;
	        	}
	        }
	        return fit;
	    }

	    @Override
	    public CharSequence filter(CharSequence source, int start, int end, Spanned d, int dstart, int dend) {
	    	/********************************************************************
	    	 * source = 입력받을 문자열
	    	 * start = 입력받을 문자열의 시작 위치
	    	 * end = 입력받을 문자열의 끝 위치
	    	 * d = 실제 텍스트뷰에 보여지고 있는 문자열
	    	 * dstart = 실제 텍스트뷰에서 커서 왼쪽으로 문자열이 시작되는 지점(0부터 시작)
	    	 * dend = 실제 텍스트뷰에서 커서 오른쪽으로 문자열이 끝나는 지점(0부터 시작)
	    	 ********************************************************************/
	        int keep = 0;
	        String testSource = "" + d.subSequence(0, dstart)
	        		+  source.subSequence(start, end) 
	        		+ d.subSequence(dend, d.length());
	        // Typing "가" after "ab" with limit 10 gives 8 - 2 = 6, at least the one char inserted,
	        // so null accepts it.
	        keep = remainingBytes(testSource) - (d.length() - (dend - dstart));
	        if (keep < 0) keep = 0;

	        int fitNum = fittingLength(d.toString(), source.toString(), start);

	        if (keep <= 0 && fitNum <= 0) {
	            // A call with start, end and dstart all zero returns empty without calling the
	            // hook.
	            if(start != 0 || end != 0 || dstart != 0) onLimitReached();
	            return "";
	        } else if (keep >= end - start) {
	            return null;
	        } else {
	            if(d.length() == 0 && fitNum <= 0){
	            	return source.subSequence(start, start + keep);
	            }else if(fitNum <= 0){
	            	return source.subSequence(start, start + keep);
	            }
	            onLimitReached();
	            return source.subSequence(start, start + fitNum);
	        }
	    };

	    // 입력 제한에 도달했을 때 호출됨 (현재 동작 없음)
	    private void onLimitReached() {
	    	
		}
	}
