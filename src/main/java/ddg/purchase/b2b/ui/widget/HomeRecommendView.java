/*
 * Home-page recommendation block that combines a banner image, a goods list and a more button,
 * filled by bindData from one classBannerGoodsObject. The list gets an OrderGoodsAdapter that
 * carries the cart callback. Row clicks go to a BannerGoodsClickListener, and clicks on the banner
 * and the button go to onClick. onClick reads the bound entity, so bindData must run before any
 * banner or button tap.
 */
package ddg.purchase.b2b.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.cart.CartItemListener;
import ddg.purchase.b2b.entity.B2BHomeEntity;
import ddg.purchase.b2b.ui.activity.B2BMainActivity;
import ddg.purchase.b2b.ui.adapter.OrderGoodsAdapter;
import ddg.purchase.b2b.util.AppConfig;
import ddg.purchase.b2b.util.CommonUtils;
import ddg.purchase.b2b.util.DeepLinkHandler;

public class HomeRecommendView extends LinearLayout implements View.OnClickListener
{
	private ListView goodsList;
	private ImageView bannerView;
	private TextView moreButton;

	private B2BHomeEntity.DataBean.classBannerGoodsObject entity;

	private Context context;

	public HomeRecommendView(Context context)
	{
		super(context);
		this.context = context;

		initViews();
	}

	public HomeRecommendView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;

		initViews();
	}

	public HomeRecommendView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		this.context = context;

		initViews();
	}

	private void initViews()
	{
		inflate(context, R.layout.view_rec_tab, this);

		// These casts require the layout to declare the two views as DynamicHeightImageView and
		// HomeGoodListView.
		bannerView = (DynamicHeightImageView) findViewById(R.id.RecBanner);
		goodsList = (HomeGoodListView) findViewById(R.id.ListView);
		moreButton = (TextView) findViewById(R.id.MoreButton);

		bannerView.setOnClickListener(this);
		moreButton.setOnClickListener(this);
	}

	public final void bindData(B2BHomeEntity.DataBean.classBannerGoodsObject entity, CartItemListener callback)
	{
		this.entity = entity;

		OrderGoodsAdapter adapter = new OrderGoodsAdapter(entity.goods_list);
		adapter.setCallback(callback);
		goodsList.setAdapter(adapter);

		CommonUtils.loadImage(bannerView, entity.banner_info.image);

		goodsList.setOnItemClickListener(new BannerGoodsClickListener(this, this.entity));
	}

	@Override
	public void onClick(View v)
	{
		Intent intent;

		switch (v.getId())
		{
			case R.id.MoreButton:
				intent = new Intent(this.context, B2BMainActivity.class);
				intent.putExtra("EXTRA_PAGE_INDEX", 1);
				// The category is stored in the shared AppConfig before the activity starts; a
				// gc_id that is not a plain integer throws NumberFormatException here.
				AppConfig.selectedGoodClass = Integer.parseInt(entity.gc_id);
				context.startActivity(intent);

				break;

			case R.id.RecBanner:

				// An empty data string means the banner has no target, so the tap is ignored.
				if (!entity.banner_info.data.isEmpty())
				{
					DeepLinkHandler.openDeepLink(entity.banner_info.type, entity.banner_info.data);
				}

				break;
		}
	}

}
