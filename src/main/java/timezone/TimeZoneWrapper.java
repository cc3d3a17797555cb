/*
 * Adapts an ICU time zone to the java.util.TimeZone API by forwarding each query and setter to the
 * held ICU zone. The wrap factory returns the underlying Java zone when the ICU zone already wraps
 * one, and otherwise a new adapter. unwrap hands back the ICU zone. The setters change that shared
 * delegate object.
 */
package timezone;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import com.ibm.icu.impl.JavaTimeZone;

public class TimeZoneWrapper extends TimeZone {

	private com.ibm.icu.util.TimeZone delegate;

	private TimeZoneWrapper(com.ibm.icu.util.TimeZone delegate) {
		this.delegate = delegate;
	}

	// Unwraps zones that already wrap a java.util.TimeZone instead of wrapping them again
	public static TimeZone wrap(com.ibm.icu.util.TimeZone delegate) {
		if (delegate instanceof JavaTimeZone) {
			return ((JavaTimeZone)delegate).unwrap();
		}
		else {
			return new TimeZoneWrapper(delegate);
		}
	}

	public Object clone() {
		TimeZoneWrapper cloned = (TimeZoneWrapper)super.clone();
		// The delegate is cloned as well, so setID or setRawOffset on the copy leaves the
		// original's ICU zone unchanged.
		cloned.delegate = (com.ibm.icu.util.TimeZone)delegate.clone();
		return cloned;
	}

	public int getDSTSavings() {
		return delegate.getDSTSavings();
	}

	public String getDisplayName(boolean daylight, int style, Locale locale) {
		return delegate.getDisplayName(daylight, style, locale);
	}

	public String getID() {
		return delegate.getID();
	}

	public int getOffset(int era, int year, int month, int day, int dayOfWeek, int milliseconds) {
		return delegate.getOffset(era, year, month, day, dayOfWeek, milliseconds);
	}

	public int getRawOffset() {
		return delegate.getRawOffset();
	}

	public boolean hasSameRules(TimeZone other) {
		// Two adapters compare their ICU zones directly. Any other zone gets the check handed to
		// it with this delegate passed through wrap.
		if (other instanceof TimeZoneWrapper) {
			return delegate.hasSameRules(((TimeZoneWrapper)other).delegate);
		}
		return other.hasSameRules(wrap(delegate));
	}

	public boolean inDaylightTime(Date date) {
		return delegate.inDaylightTime(date);
	}

	public void setID(String id) {
		delegate.setID(id);
	}

	public void setRawOffset(int offsetMillis) {
		delegate.setRawOffset(offsetMillis);
	}

	public com.ibm.icu.util.TimeZone unwrap() {
		return delegate;
	}

	public boolean useDaylightTime() {
		return delegate.useDaylightTime();
	}

	@Override
	public int getOffset(long time) {
		return delegate.getOffset(time);
	}
}
