/*
 * Shows a search start page with two tappable keyword groups, hot words and search history, each
 * laid out in an AutoFlowLayout inside a group that stays hidden until it is given items.
 * showHotWords and showHistory rebuild their group's chips from a string array. Each chip stores
 * its text as a view tag, and the single onClick handler turns a tap on a tagged chip into
 * onTextSubmitted on the registered OnInputCallback. The untagged clear button instead hides the
 * history group and calls onDismiss, so setOnInputCallback should run before any tap reaches
 * onClick.
 */
package ddg.purchase.b2b.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ddg.purchase.b2b.MyApplication;
import ddg.purchase.b2b.R;

public class DefaultSearchPage extends LinearLayout implements OnClickListener
{
	/**
	 * Receives submitted keywords and dismiss events; while it is null, chip taps do nothing.
	 */
	private OnInputCallback listener;

	/**
	 * One layout object gives every chip a margin of 10 on each side; MarginLayoutParams values
	 * are raw pixels, not dp.
	 */
	private ViewGroup.MarginLayoutParams itemMargins;

	private LinearLayout rootLayout, firstGroupLayout, secondGroupLayout;
	private AutoFlowLayout firstFlowLayout, secondFlowLayout;
	private View clearButton;

	private String[] firstItems = new String[0];
	private String[] secondItems = new String[0];

	private LayoutInflater inflater;

	public DefaultSearchPage(Context context)
	{
		super(context);

		initViews();
	}

	public DefaultSearchPage(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		initViews();
	}

	public DefaultSearchPage(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);

		initViews();
	}

	private void initViews()
	{
		// Every view inflated through this inflater, the page itself and each chip, uses the
		// application context rather than the hosting activity's context.
		inflater = LayoutInflater.from(MyApplication.getInstance().getApplicationContext());

		rootLayout = (LinearLayout) inflater.inflate(R.layout.layout_search_init_page, this).findViewById(R.id.model_search_init_root);

		this.firstGroupLayout = (LinearLayout) rootLayout.findViewById(R.id.model_popular_label);
		this.secondGroupLayout = (LinearLayout) rootLayout.findViewById(R.id.model_search_history_label);

		this.clearButton = rootLayout.findViewById(R.id.model_clear_history_hyperlink);
		this.clearButton.setOnClickListener(this);

		this.firstFlowLayout = (AutoFlowLayout) rootLayout.findViewById(R.id.model_popular_content_grid);
		this.secondFlowLayout = (AutoFlowLayout) rootLayout.findViewById(R.id.model_history_grid);

		ViewGroup.LayoutParams wrapParams = new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		itemMargins = new ViewGroup.MarginLayoutParams(wrapParams);
		itemMargins.leftMargin = 10;
		itemMargins.rightMargin = 10;
		itemMargins.topMargin = 10;
		itemMargins.bottomMargin = 10;

		// Both groups start hidden, so the page stays empty until a show call reveals a group.
		this.firstGroupLayout.setVisibility(View.GONE);
		this.secondGroupLayout.setVisibility(View.GONE);
	}

	/**
	 * 回调接口
	 * 
	 * @param listener
	 */
	public final void setOnInputCallback(OnInputCallback listener)
	{
		this.listener = listener;
	}

	public final void showHotWords(String[] items)
	{
		// Old chips are removed first, so each call replaces the group rather than appending to
		// it; an empty array leaves no chips but does not hide the group.
		this.firstFlowLayout.removeAllViews();

		this.firstItems = items;

		for (int i = 0; i < this.firstItems.length; i++)
		{
			TextView keyView = (TextView) inflater.inflate(R.layout.view_search_init_page_item, null);
			keyView.setText(this.firstItems[i]);
			// onClick reads this tag back and submits it, so the tapped chip's text is the
			// submitted keyword.
			keyView.setTag(R.id.tag, this.firstItems[i]);
			keyView.setOnClickListener(this);

			this.firstFlowLayout.addView(keyView, this.itemMargins);
		}

		if (this.firstItems != null && this.firstItems.length > 0)
		{
			this.firstGroupLayout.setVisibility(View.VISIBLE);
		}
	}

	public final void showHistory(String[] items)
	{
		// A null array hides the history group and leaves its chips in place; an empty array
		// clears the chips but keeps the group's current visibility.
		if (items == null)
		{
			this.secondGroupLayout.setVisibility(View.GONE);
		} else
		{
			this.secondFlowLayout.removeAllViews();

			this.secondItems = items;

			for (int i = 0; i < this.secondItems.length; i++)
			{
				TextView keyView = (TextView) inflater.inflate(R.layout.view_search_init_page_item, null);

				keyView.setText(this.secondItems[i]);
				keyView.setTag(R.id.tag, this.secondItems[i]);
				keyView.setOnClickListener(this);

				this.secondFlowLayout.addView(keyView, this.itemMargins);
			}

			if (this.secondItems != null && this.secondItems.length > 0)
			{
				this.secondGroupLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onClick(View v)
	{
		// Chips are told apart from the clear button by their tag: a tagged view with a listener
		// submits its text, and otherwise only the clear button reacts.
		if (v.getTag(R.id.tag) != null && listener != null)
		{
			this.listener.onTextSubmitted((String) v.getTag(R.id.tag));
		} else if (v == this.clearButton)
		{
			// Only the group is hidden; the history chips and secondItems stay as they are until
			// showHistory runs again.
			this.secondGroupLayout.setVisibility(View.GONE);
			listener.onDismiss();
		}
	}

}
