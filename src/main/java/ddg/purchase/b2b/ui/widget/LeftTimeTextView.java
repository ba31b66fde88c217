/*
 * Text view that shows a countdown in days, hours, minutes and seconds. Each run removes one
 * second, and the view re-posts itself every second until every unit is zero.
 */
package ddg.purchase.b2b.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class LeftTimeTextView extends TextView implements Runnable
{
	private int unusedCount = 0;
	private int unusedLimit = 0;
	private boolean unusedFlag = false;

	private long days;
	private long hours;
	private long minutes;
	private long seconds;

	private String text;

	public LeftTimeTextView(Context context)
	{
		super(context);
	}

	public LeftTimeTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public LeftTimeTextView(Context context, AttributeSet attrs, int style)
	{
		super(context, attrs, style);
	}

	@Override
	public void run()
	{
		// Borrowing runs from seconds to minutes to hours to days; e.g. 0 d 1 h 0 m 0 s becomes 0
		// d 0 h 59 m 59 s and shows 还剩59分59秒.
		seconds--;

		// 秒-分-小时-天
		if (seconds < 0)
		{
			minutes--;
			this.seconds = 59;

			if (minutes < 0)
			{
				minutes = 59;
				hours--;

				if (hours < 0)
				{
					hours = 23;
					days--;

					if (days < 0)
					{
						// After the day count goes negative all other units are zeroed, so the
						// check below fails and no further tick is posted.
						hours = minutes = seconds = 0;
					}
				}
			}
		}

		// 倒计时未结束
		if (days > 0 || hours != 0 || minutes != 0 || seconds != 0)
		{
			// A negative day count with time still left clears the text and stops without
			// re-posting.
			if (this.days < 0)
			{
				this.setText(null);
				return;
			}

			// 大于1天
			if (this.days > 0)
			{
				text = String.format("%02d", days) + "天" + String.format("%02d", hours) + "时" + String.format("%02d", minutes) + "分" + String.format("%02d", seconds) + "秒";
				// 大于1小时
			} else if (this.hours > 0)
			{
				text = "还剩" + String.format("%02d", hours) + "时" + String.format("%02d", minutes) + "分" + String.format("%02d", seconds) + "秒";
				// 大于1分钟
			} else
			{
				text = "还剩" + String.format("%02d", minutes) + "分" + String.format("%02d", seconds) + "秒";
			}

			this.setText(text);

			this.postDelayed(this, 1000);
		}
	}
}
