/*
 * Plain LinearLayout subclass whose constructors only pass their arguments on to the superclass,
 * adding no behaviour of its own.
 */
package ddg.purchase.b2b.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class HomeTabLayout extends LinearLayout
{

	public HomeTabLayout(Context context)
	{
		super(context);

	}

	public HomeTabLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public HomeTabLayout(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

}
