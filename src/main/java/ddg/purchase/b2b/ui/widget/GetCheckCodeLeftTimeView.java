/*
 * Text view that counts a retry delay down once per second, re-posting itself as a Runnable on the
 * view and calling the OnRetryListener when the count reaches zero.
 */
package ddg.purchase.b2b.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class GetCheckCodeLeftTimeView extends TextView implements Runnable
{
	private boolean started = false;
	private OnRetryListener finishCallback;

	private long days;
	private long hours;
	private long minutes;
	private long seconds;

	private String text;

	public GetCheckCodeLeftTimeView(Context context)
	{
		super(context);
	}

	public GetCheckCodeLeftTimeView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public GetCheckCodeLeftTimeView(Context context, AttributeSet attrs, int style)
	{
		super(context, attrs, style);
	}

	public final void startCountdown(long millesInFuture, OnRetryListener callback)
	{
		// The count starts at 60 with the other units at zero, so the first run shows 59, and the
		// callback fires on the tick that reaches 0, 59 seconds later.
		this.seconds = 60;

		this.finishCallback = callback;

		run();
	}

	@Override
	public void run()
	{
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
					hours = 59;
					days--;

					if (days < 0)
					{
						hours = minutes = seconds = 0;
					}
				}
			}
		}

		// 倒计时结束
		if (hours == 0 && minutes == 0 && seconds == 0)
		{
			// The callback is invoked without a null check, so startCountdown must be given a
			// non-null listener; no further tick is posted after this.
			finishCallback.onRetry();
		} else
		{
			text = String.format("%02d", seconds) + "秒后重新获取";

			this.setText(text);

			this.postDelayed(this, 1000);
		}
	}
}
