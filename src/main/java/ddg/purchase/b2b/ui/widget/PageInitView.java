/*
 * Overlay for page loading and error states, driven by an integer state that setState stores and
 * refreshState renders. Loading shows an animated image. Error states stop that animation and show
 * a message, an icon and an action button whose clicks go to a PageInitClickListener built around
 * this view. Because the view is created in the loading state, it is visible with its animation
 * running as soon as it is constructed.
 */
package ddg.purchase.b2b.ui.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ddg.purchase.b2b.R;

public class PageInitView extends LinearLayout {
	OnPageReloadListener reloadListener;

	private View loadingLayout, errorLayout;
	private ImageView loadingImage, errorImage;
	private TextView messageText;
	private Button actionButton;

	private int state = 1;// 0-hidden;1-loading;2-network error;other-custom error;

	/**
	 * Field initializers run after the superclass constructor returns, so getContext is already
	 * set when these strings are read.
	 */
	private String errorMessage = getContext().getString(R.string.error_data);
	private int errorIconRes = R.drawable.img_error;
	private boolean showButton = true;
	private String buttonText = getContext().getString(R.string.lable_retry);

	private Context context;

	public PageInitView(Context context) {
		super(context);

		this.context = context;

		initViews();
	}

	public PageInitView(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;

		initViews();
	}

	public PageInitView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		this.context = context;

		initViews();
	}

	private void initViews() {
		this.setVisibility(View.GONE);
		inflate(context, R.layout.view_page_init, this);

		this.loadingLayout = findViewById(R.id.PageInitLoadingLayout);
		this.loadingImage = (ImageView) findViewById(R.id.PageInitLoadingImage);
		this.errorLayout = findViewById(R.id.PageInitErrorLayout);
		this.errorImage = (ImageView) findViewById(R.id.PageInitErrorImage);
		this.messageText = (TextView) findViewById(R.id.PageInitErrorMessage);
		this.actionButton = (Button) findViewById(R.id.PageInitButton);

		this.actionButton.setOnClickListener(new PageInitClickListener(this));

		refreshState();
	}

	private void refreshState() {
		if (state == 0) {
			this.setVisibility(View.GONE);
		} else {
			this.setVisibility(View.VISIBLE);

			if (this.state == 1) {
				loadingLayout.setVisibility(View.VISIBLE);
				errorLayout.setVisibility(View.GONE);

				// The layout's loading image must hold an AnimationDrawable, or these casts throw
				// ClassCastException; checking isRunning avoids restarting an animation that is
				// already playing.
				if (!((AnimationDrawable) this.loadingImage.getDrawable()).isRunning()) {
					((AnimationDrawable) this.loadingImage.getDrawable()).start();
				}

			} else {

				if (((AnimationDrawable) this.loadingImage.getDrawable()).isRunning()) {
					((AnimationDrawable) this.loadingImage.getDrawable()).stop();
				}

				loadingLayout.setVisibility(View.GONE);

				errorLayout.setVisibility(View.VISIBLE);

				// The button label is applied for every error state, including the network one.
				this.actionButton.setText(this.buttonText);

				// The network error always uses the fixed no-network text and icon and always
				// shows the button, ignoring the custom message, icon and showButton fields.
				if (state == 2) {
					this.actionButton.setVisibility(View.VISIBLE);
					this.messageText.setText(this.getContext().getString(R.string.no_network));
					this.errorImage.setImageResource(R.drawable.img_nointernet);

				} else {
					this.messageText.setText(this.errorMessage);
					this.errorImage.setImageResource(this.errorIconRes);
					this.actionButton.setVisibility(this.showButton ? View.VISIBLE : View.GONE);
				}

			}
		}
	}

	/**
	 * Each call re-renders at once, and a repeated loading state leaves the running animation
	 * alone.
	 */
	public final void setState(int state) {
		this.state = state;

		refreshState();
	}

	/**
	 * 监听重新加载
	 * 
	 * @param listener the listener to set
	 */
	public final void setReloadListener(OnPageReloadListener listener) {
		this.reloadListener = listener;
	}
}
