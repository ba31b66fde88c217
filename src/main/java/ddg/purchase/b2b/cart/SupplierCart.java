/*
 * Holds one supplier's cart, a CartInfo loaded from CartPrefs or built from a SupplierEntity, and
 * edits its goods list in place, recomputing money_goods as it goes. The mutating methods end in
 * saveAndNotify. If goods remain, it stores the cart and registers the supplier id with
 * CartManager; if the list is empty, it removes both. In either case it then posts a
 * CartChangedEvent on the default EventBus. fromSupplierId and fromSupplier set cartInfo, which
 * the other methods read. The two animate methods show getTotalCount on a badge and fly an image
 * toward the cart, handing cleanup to a listener.
 */
package ddg.purchase.b2b.cart;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import ddg.purchase.b2b.MyApplication;
import ddg.purchase.b2b.R;
import ddg.purchase.b2b.entity.B2BGoods;
import ddg.purchase.b2b.entity.CartInfo;
import ddg.purchase.b2b.entity.SupplierEntity;
import ddg.purchase.b2b.event.CartChangedEvent;
import ddg.purchase.b2b.util.CommonUtils;
import ddg.purchase.b2b.util.CartPrefs;
import ddg.purchase.b2b.util.CustomToast;
import ddg.purchase.b2b.util.LogUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 购物车 用于管理某个商户的购物车数据
 */
public final class SupplierCart {
	/**
	 * The single cart this object manages. getCartInfo and getGoodsList hand out this same object
	 * and its list, so callers see later edits.
	 */
	private CartInfo cartInfo;

	/**
	 * If no cart is stored for sId, cartInfo stays null, and most methods here then throw on first
	 * use; only changeGoodsNum, syncGoodsNum, getTotalCount and getGoodsList check for null.
	 */
	public static SupplierCart fromSupplierId(int sId) {
		SupplierCart cartManager = new SupplierCart();
		if (CartPrefs.loadCartInfo(sId) != null) {
			cartManager.cartInfo = CartPrefs.loadCartInfo(sId);
		}
		return cartManager;
	}

	/**
	 * Unlike fromSupplierId, this falls back to a new CartInfo built from the entity when none is
	 * stored for its sid. This method itself does not save that new cart; it reaches CartPrefs
	 * through a later saveAndNotify.
	 */
	public static SupplierCart fromSupplier(SupplierEntity supplierEntity) {
		SupplierCart cartManager = new SupplierCart();
		if (CartPrefs.loadCartInfo(supplierEntity.sid) != null) {
			cartManager.cartInfo = CartPrefs.loadCartInfo(supplierEntity.sid);
		} else {
			cartManager.cartInfo = new CartInfo(supplierEntity);
		}
		return cartManager;
	}

	// 更新购物车数据
	public void updateCart(CartInfo cartInfo) {
		// Replaces the held cart outright, then recomputes money_goods from the new list rather
		// than keeping the incoming value, and persists. removeGoods, updateGoods and
		// updateGoodsNum pass the current cartInfo back in to get this recompute-and-save.
		this.cartInfo = cartInfo;
		this.cartInfo.money_goods = calculateTotalMoney();
		saveAndNotify();
	}

	public CartInfo getCartInfo() {
		return cartInfo;
	}

	// 添加商品
	// 返回true表示按请求数量完成添加；库存不足、限购或数量被修正时返回false
	public boolean addGoods(B2BGoods goods, int value) {
		LogUtil.logWarning("CartManager", goods+"");
		// Checked against the caller's goods_num, not the cart entry's. With goods_num 3, storage
		// 5 and value 3, the request is refused with a toast, nothing is saved and false is
		// returned.
		boolean add = goods.goods_num + value <= goods.goods_storage;
		if (!add) {
			CustomToast.makeToast(
					MyApplication.getInstance(),
					R.string.error_goods_storage,
					Toast.LENGTH_SHORT).show();
		} else {
			boolean flag = false;
			B2BGoods toRemove = null;
			boolean update = true;
			// Matching is by goods_id; only the first match is changed, then the loop breaks.
			for (B2BGoods b2bGoods : cartInfo.goodsList) {
				if (b2bGoods.goods_id == goods.goods_id) {
					b2bGoods.goods_num += value;
					// A negative value can take the count below zero; it is held at 0 and the
					// entry is removed below.
					if (b2bGoods.goods_num < 0) {
						b2bGoods.goods_num = 0;
						update = false;
					} else if (b2bGoods.goods_num > goods.goods_storage) {
						CustomToast.makeToast(
								MyApplication.getInstance(),
								R.string.error_goods_storage,
								Toast.LENGTH_SHORT).show();
						b2bGoods.goods_storage = goods.goods_storage;
						b2bGoods.goods_num = goods.goods_storage;
						update = false;
					} else if (!goods.buy_limit.isEmpty()&& Integer.parseInt(goods.buy_limit)>0 && b2bGoods.goods_num > Integer.parseInt(goods.buy_limit)) {
						
						// Reached only when buy_limit is non-empty, parses to a positive number,
						// and the count is still above it. With limit 4, an entry at 3 and value
						// 2, the count becomes 5, is cut to 4, and false is returned. A non-empty,
						// non-numeric buy_limit makes parseInt throw.
						CustomToast.makeToast(
								MyApplication.getInstance(),
								R.string.error_buy_limit,
								Toast.LENGTH_SHORT).show();
						b2bGoods.goods_num = Integer.parseInt(goods.buy_limit);
						update = false;
					}
					// An entry that ends at zero is dropped after the loop. For example, an entry
					// at 2 with value -5 goes to -3, is held at 0, is removed, and the method
					// returns false.
					if (b2bGoods.goods_num == 0) {
						toRemove = b2bGoods;
					}
					flag = true;
					break;
				}
			}
			if (toRemove != null) {
				cartInfo.goodsList.remove(toRemove);
			}
			if (!flag) {
				// No entry had this goods_id, so a field-by-field copy is stored rather than the
				// caller's object; assigning a field of the caller's goods later does not change
				// the cart entry.
				B2BGoods newgoods = new B2BGoods();
				newgoods.goods_id = goods.goods_id;
				newgoods.goods_name = goods.goods_name;
				newgoods.goods_image = goods.goods_image;
				newgoods.goods_price = goods.goods_price;
				newgoods.goods_storage = goods.goods_storage;
				newgoods.goods_size = goods.goods_size;
				newgoods.buyalbe = goods.buyalbe;
				newgoods.goods_unit = goods.goods_unit;
				newgoods.buy_limit = goods.buy_limit;
				newgoods.selected = goods.selected;
				newgoods.special_price = goods.special_price;
	            newgoods.full_reduce = goods.full_reduce;
				newgoods.full_plus = goods.full_plus;

				if (value > 0) {
					newgoods.goods_num = value;
				}
				// With entries A and B, the new item goes between them, giving A, new, B. Only an
				// empty list gets it appended.
				if (cartInfo.goodsList.size() > 0) {
					// 插入到列表最后一项之前
					cartInfo.goodsList.add(cartInfo.goodsList.size() - 1,
							newgoods);
				} else {
					cartInfo.goodsList.add(newgoods);
				}
			}
			// Saved and posted also when the count was clamped or went below zero, so stored
			// data and listeners follow the in-memory list.
			cartInfo.money_goods = calculateTotalMoney();
			saveAndNotify();
			// update is false when the count was held at 0, capped at storage, or cut to the buy
			// limit, so the caller learns the request was not met exactly even though the change
			// was saved.
			add = update;
		}
		return add;
	}

	// 清空购物车
	public void clearCart() {
		// money_goods is set to 0 directly, since an empty list sums to 0. saveAndNotify then
		// removes both the stored cart and the supplier id.
		cartInfo.money_goods = 0;
		cartInfo.goodsList.clear();
		saveAndNotify();
	}

	// 移除某个商品
	public void removeGoods(int goodsId) {
		// Removes the first entry with this id and breaks at once, so the for-each iterator is not
		// advanced after the removal. An unknown id changes nothing, but the cart is still
		// recomputed, saved, and an event posted.
		for (B2BGoods b2bGoods : cartInfo.goodsList) {
			if (b2bGoods.goods_id == goodsId) {
				cartInfo.goodsList.remove(b2bGoods);
				break;
			}
		}
		updateCart(cartInfo);
	}

	// 更新某个商品的属性
	public void updateGoods(B2BGoods goods) {
		// A null goods is ignored, with no save and no event.
		if (goods != null) {
			// contains goes through B2BGoods.equals. When it finds no match, the caller's object
			// itself is added and so shares state with the cart. When it does match, every entry
			// with the same goods_id takes the count, storage, limit and prices, and is marked
			// selected.
			if (!cartInfo.goodsList.contains(goods)) {
				cartInfo.goodsList.add(goods);
			} else {
				for (int i = 0; i < cartInfo.goodsList.size(); i++) {
					if (cartInfo.goodsList.get(i).goods_id == goods.goods_id) {
						cartInfo.goodsList.get(i).goods_num = goods.goods_num;
						cartInfo.goodsList.get(i).goods_storage = goods.goods_storage;
						cartInfo.goodsList.get(i).buy_limit = goods.buy_limit;
						cartInfo.goodsList.get(i).special_price = goods.special_price;
						cartInfo.goodsList.get(i).goods_price = goods.goods_price;
						cartInfo.goodsList.get(i).setSelected(true);
					}
				}
			}
			updateCart(cartInfo);
		}
	}
	
	/**
	 * 更新指定goods的购物商品数
	 * @param goods 商品对象
	 */
	public void updateGoodsNum(B2BGoods goods) {
		if (goods == null) {
			return;
		}
		if (!cartInfo.goodsList.contains(goods)) {
			cartInfo.goodsList.add(goods);
		}

		B2BGoods toRemove = null;
		boolean exist = false;
		for (B2BGoods b2bGoods : cartInfo.goodsList) {
			if (b2bGoods.goods_id == goods.goods_id) {
				// Storage caps the count: a request of 8 with storage 5 gives 5. buy_limit is not
				// applied here, unlike changeGoodsNum. Storage 0 caps any request to 0, which
				// removes the entry.
				b2bGoods.goods_num = goods.goods_num > goods.goods_storage ? goods.goods_storage : goods.goods_num;
				exist = true;
				if (b2bGoods.goods_num == 0) {
					// toRemove is the caller's object, not the matched entry, so the remove below
					// finds the entry through equals.
					toRemove = goods;
				}
				break;
			}
		}
		if (!exist){
			goods.goods_num = 0;
		}
		if (toRemove != null) {
			cartInfo.goodsList.remove(toRemove);
		}
		// Persists once here, before money_goods is recomputed. updateCart below recomputes the
		// total, runs the same store-or-remove step again, and then posts the event.
		if(cartInfo.goodsList == null || cartInfo.goodsList.isEmpty()){
			CartManager.getInstance().removeId(cartInfo.supplierEntity.sid);
			CartPrefs.removeCartInfo(cartInfo.supplierEntity.sid);
		}else{
			CartManager.getInstance().addId(cartInfo.supplierEntity.sid);
			CartPrefs.saveCartInfo(cartInfo);
		}
		updateCart(cartInfo);
	}

	// 更新商品选中数据
	public void setGoodsSelected(B2BGoods goods) {
		// Copies only the selected flag, to every entry with the same goods_id. money_goods is not
		// recomputed, so the stored total keeps its earlier value.
		if (goods != null) {
			for (B2BGoods b2bGoods : cartInfo.goodsList) {
				if (b2bGoods.goods_id == goods.goods_id) {
					b2bGoods.selected = goods.selected;
				}
			}
			saveAndNotify();
		}
	}

	// 更新商品数
	public void changeGoodsNum(B2BGoods goods) {
		if (goods != null) {
			// A cart with no CartInfo is tolerated here: the caller's count is zeroed, and nothing
			// is saved or posted.
			if (cartInfo == null || cartInfo.goodsList == null) {
				goods.goods_num = 0;
				return;
			}
			if (!cartInfo.goodsList.contains(goods)) {
				cartInfo.goodsList.add(goods);
			}

			B2BGoods toRemove = null;
			boolean exist = false;
			for (B2BGoods b2bGoods : cartInfo.goodsList) {
				if (b2bGoods.goods_id == goods.goods_id) {
					// Positive storage caps the count, and storage 0 lets the requested count
					// through unchanged. A negative storage leaves the entry's count as it was,
					// though buy_limit below still applies.
					if (goods.goods_storage > 0) {
						b2bGoods.goods_num = goods.goods_num > goods.goods_storage ? goods.goods_storage : goods.goods_num;
					}else 	if (goods.goods_storage == 0) {
						b2bGoods.goods_num = goods.goods_num;
					}
					// The limit is applied on top of the storage cap; with storage 5, limit 10 and a
					// request of 8, the result is 5. An empty buy_limit sets no limit; any other
					// non-numeric buy_limit throws.
					if (!goods.buy_limit.isEmpty() && Integer.parseInt(goods.buy_limit) > 0) {
						b2bGoods.goods_num = b2bGoods.goods_num > Integer.parseInt(goods.buy_limit) ? Integer.parseInt(goods.buy_limit) : b2bGoods.goods_num;
					}
					exist = true;
					if(b2bGoods.goods_num == 0){
						toRemove = goods;
					}
					break;
				}
			}
			// exist stays false only when no entry shares the caller's goods_id, even after the
			// add above. The caller then sees a count of 0.
			if(!exist){
				goods.goods_num = 0;
			}
			if (toRemove != null) {
				cartInfo.goodsList.remove(toRemove);
			}
			cartInfo.money_goods = calculateTotalMoney();
			saveAndNotify();
		}
	}

	/**
	 * 同步商品的购物车数量
	 */
	public B2BGoods syncGoodsNum(B2BGoods goods) {
		// Copies the cart's count into the caller's object and never changes the cart. Nothing is
		// saved and no event is posted.
		if (goods == null) {
			return null;
		}
		if (cartInfo == null || cartInfo.goodsList == null) {
			goods.goods_num = 0;
			return goods;
		}
		boolean exist = false;
		for (B2BGoods b2bGoods : cartInfo.goodsList) {
			if (b2bGoods.goods_id == goods.goods_id) {
				// The cart entry's count is capped at the caller's current storage: an entry at 7
				// with storage 4 gives 4. Goods not in the cart get 0 below.
				goods.goods_num = b2bGoods.goods_num > goods.goods_storage ? goods.goods_storage : b2bGoods.goods_num;
				exist = true;
				break;
			}
		}
		if(!exist){
			goods.goods_num = 0;
		}
		return goods;
	}

	public int getTotalCount() {
		// Sums goods_num over all entries, so counts 2 and 3 give 5. A missing cart or list gives
		// 0. The animate methods show this number on the badge.
		int totalCount = 0;
		if (cartInfo != null && cartInfo.goodsList != null
				&& !cartInfo.goodsList.isEmpty()) {
			for (B2BGoods b2bGoods : cartInfo.goodsList) {
				totalCount += b2bGoods.goods_num;
			}
		}
		return totalCount;
	}

	public List<B2BGoods> getGoodsList() {
		return cartInfo == null ? null : cartInfo.goodsList;
	}

	/**
	 * Uses special_price for an entry when it is above 0, otherwise goods_price. Two units at
	 * special 3.5 plus one at price 10 with no special give 17.0. Callers assign the result to
	 * money_goods.
	 */
	private float calculateTotalMoney()
	{
		float money = 0.0f;
		for (B2BGoods b2bGoods : cartInfo.goodsList) {
				if (b2bGoods.special_price > 0){
					money += b2bGoods.goods_num * b2bGoods.special_price;
				}else
				money += b2bGoods.goods_num * b2bGoods.goods_price;
		}
		return money;

	}

	 private void saveAndNotify(){
		 
		 // An empty or null goods list drops the supplier id from CartManager and deletes the
		 // stored cart. Otherwise the id is added and the cart saved. The CartChangedEvent is
		 // posted in both cases, after this step.
		 if(cartInfo.goodsList == null || cartInfo.goodsList.isEmpty()){
			 CartManager.getInstance().removeId(cartInfo.supplierEntity.sid);
			 CartPrefs.removeCartInfo(cartInfo.supplierEntity.sid);
		 }else{
			 CartManager.getInstance().addId(cartInfo.supplierEntity.sid);
				CartPrefs.saveCartInfo(cartInfo);
		 }
		
		EventBus.getDefault().post(new CartChangedEvent());
	}

	/**
	 * 购物车飞入动画
	 * 
	 * @param layout
	 *            flyView添加到的容器
	 * @param startView
	 *            flyView水平居中于startView，顶部与startView对齐
	 * @param endView
	 *            flyView最终fly到endView的中心点位置
	 * @param badgeView
	 *            提示购物车数量的TextView
	 * @param needAnim
	 *            是否播放飞入动画
	 */
	 public synchronized void animateAddToCart(RelativeLayout layout, View startView,
	 View endView, final TextView badgeView,boolean needAnim) {

		 // The badge is refreshed before the needAnim check, so passing false only updates the
		 // count. A total of 0 hides the badge.
		 int cartSize = getTotalCount();
		 if (cartSize > 0) {
			 badgeView.setText(String.valueOf(cartSize));
			 badgeView.setVisibility(View.VISIBLE);
		 } else {
			 badgeView.setVisibility(View.GONE);
		 }
		 // 开始动画
		 if(needAnim){
			 // Window y coordinates are shifted up by this height before being used as margins in
			 // layout. 40 is used when the application reports 0 or less.
			 int statusBarHeigh = 0;
			 if(MyApplication.getInstance() .getStatusBarHeight() > 0){
				 statusBarHeigh = MyApplication.getInstance() .getStatusBarHeight();
			 }else{
				 statusBarHeigh = 40;
			 }
			 // Collects the computed points, distances and durations, which are logged as one
			 // warning once the animation has started.
			 StringBuilder debug = new StringBuilder();
			 //全过程动画总时长 500ms
			 int wholeDuration = 500;
			 // 飞行图标的尺寸
			 int flyWidth = MyApplication.getInstance() .getResources().getDimensionPixelSize(R.dimen.goods_list_item_addBtn_initial_size);
			 // startPoint 左上角
			 int startLeftMarginInWindow[] = new int[2];
			 startView.getLocationInWindow(startLeftMarginInWindow);
			 startLeftMarginInWindow[1] = startLeftMarginInWindow[1] - statusBarHeigh;

			 debug.append("\u8d77\u59cb\u70b9\u5750\u6807 " +startLeftMarginInWindow[0]+","+startLeftMarginInWindow[1]+"\n");

			 // endPoint 左上角
			 int endCenterMarginInWindow[] = new int[2];
			 endView.getLocationInWindow(endCenterMarginInWindow);
			 endCenterMarginInWindow[1] = endCenterMarginInWindow[1] - statusBarHeigh ;
			 debug.append("\u7ed3\u675f\u70b9\u5750\u6807 " +endCenterMarginInWindow[0]+","+endCenterMarginInWindow[1]+"\n"+"StatusBarHeigh: "+MyApplication.getInstance() .getStatusBarHeight());

			 // 起点中心到终点中心的位移
			 int startEndXLength = endCenterMarginInWindow[0]+endView.getWidth()/2 - startLeftMarginInWindow[0]- startView.getWidth()/2;
			 // Both distances run from the start view's centre to the end view's centre. A start
			 // at (100, 600) sized 40x40 and an end at (300, 50) sized 60x60 give x =
			 // 300+30-100-20 = 210 and y = (50+30)-(600+20) = -540.
			 int startEndYLength = (endCenterMarginInWindow[1]+endView.getHeight()/2)- (startLeftMarginInWindow[1]+startView.getHeight()/2);
			 debug.append("startEndDiffX "+startEndXLength+"\n");
			 debug.append("startEndDiffY "+startEndYLength+"\n");


			 /********根据系数控制middlePoint位置********/
			 int middleXLength = (int) (startEndXLength * 0.3f);
			 // The peak is fixed at 15 dp above the start, which is negative because y grows
			 // downward. middleXLength serves only to split the 500 ms between rise and fall.
			 int middleYLength = -CommonUtils.dipToPx(MyApplication.getInstance().getApplicationContext(), 15);
			 debug.append("startMiddleDiffX "+middleXLength+"\n");
			 debug.append("startMiddleDiffY "+middleYLength+"\n");


			 // 上抛和下落两段时长按middleXLength所占比例分配
			 int startMiddleDuration = (int) (wholeDuration * (1.0*middleXLength / startEndXLength));
			 // middleXLength is 0.3 of the x distance after truncation. With x = 210, middleX is
			 // 63, so the rise lasts 150 ms and the fall 350 ms. An x distance of 0 divides 0.0 by
			 // 0 to give NaN, which the int cast turns into 0, leaving all 500 ms to the fall.
			 int middleEndDuration = wholeDuration - startMiddleDuration;
			 debug.append("startMiddleDuration "+startMiddleDuration+"\n");
			 debug.append("middleEndDuration "+middleEndDuration+"\n");

			 // A new ImageView is made on each call and added to layout at the start position; the
			 // listener removes it when the set ends.
			 ImageView flyView = new ImageView(MyApplication.getInstance().getApplicationContext());
			 flyView.setImageResource(R.drawable.back_animation_round);

			 android.widget.RelativeLayout.LayoutParams layoutParams = new android.widget.RelativeLayout.LayoutParams(flyWidth, flyWidth);
			 // 与startView水平居中，顶部与startView对齐
			 layoutParams.leftMargin =startLeftMarginInWindow[0]+startView.getWidth()/2-flyWidth/2;
			 layoutParams.topMargin =startLeftMarginInWindow[1];
			 layout.addView(flyView, layoutParams);

			 // XTranslationAnim
			 ObjectAnimator anim1 = ObjectAnimator.ofFloat(flyView, View.TRANSLATION_X   ,
					 0, startEndXLength);
			 anim1.setInterpolator(new LinearInterpolator());
			 anim1.setDuration(wholeDuration);


			 // YTranslationAnimGoUp
			 ObjectAnimator anim2 = ObjectAnimator.ofFloat(flyView, View.TRANSLATION_Y   ,
					 0, middleYLength);
			 anim2.setInterpolator(new DecelerateInterpolator());
			 anim2.setDuration(startMiddleDuration);

			 // YTranslationAnimFallDown
			 ObjectAnimator anim2_2 = ObjectAnimator.ofFloat(flyView, View.TRANSLATION_Y   ,
					 middleYLength, startEndYLength);
			 anim2_2.setInterpolator(new AccelerateInterpolator());
			 anim2_2.setDuration(middleEndDuration);

			 // 先上抛再下落
			 AnimatorSet set2 = new AnimatorSet();
			 // The fall starts from middleYLength, where the rise ends, so y does not jump between
			 // the two steps. Combined with the linear x motion running in parallel for 500 ms,
			 // the path forms an arc.
			 set2.playSequentially(anim2,anim2_2);

			 AnimatorSet  set = new AnimatorSet();
			 set.playTogether(anim1
					 , set2
					);
			 // The listener removes flyView and pulses the badge once both the x motion and the y
			 // sequence have finished.
			 set.addListener(new CartFlyAnimListener(this,layout,flyView,badgeView));
			 set.start();
			 LogUtil.logWarning("CartManager",debug.toString() );
		 }
	 }

	/**
	 * 购物车飞入动画，起点额外上移48dp，终点取endView水平中心、垂直方向比顶部再高半个endView
	 * 
	 * @param layout
	 *            flyView添加到的容器
	 * @param startView
	 *            flyView水平居中于startView，顶部与startView对齐
	 * @param endView
	 *            flyView最终fly到的目标控件
	 * @param badgeView
	 *            提示购物车数量的TextView
	 * @param needAnim
	 *            是否播放飞入动画
	 */
	 public synchronized void animateAddToCartWithTitleBar(RelativeLayout layout, View startView,
	 View endView, final TextView badgeView,boolean needAnim) {

		 // Works like animateAddToCart; only the starting height, the y distance and the listener
		 // differ.
		 int cartSize = getTotalCount();
		 if (cartSize > 0) {
			 badgeView.setText(String.valueOf(cartSize));
			 badgeView.setVisibility(View.VISIBLE);
		 } else {
			 badgeView.setVisibility(View.GONE);
		 }
		 // 开始动画
		 if(needAnim){
			 int statusBarHeigh = 0;
			 if(MyApplication.getInstance() .getStatusBarHeight() > 0){
				 statusBarHeigh = MyApplication.getInstance() .getStatusBarHeight();
			 }else{
				 statusBarHeigh = 40;
			 }
			 StringBuilder debug = new StringBuilder();
			 //全过程动画总时长 500ms
			 int wholeDuration = 500;
			 // 飞行图标的尺寸
			 int flyWidth = MyApplication.getInstance() .getResources().getDimensionPixelSize(R.dimen.goods_list_item_addBtn_initial_size);
			 // startPoint 左上角，额外减去48dp
			 int startLeftMarginInWindow[] = new int[2];
			 startView.getLocationInWindow(startLeftMarginInWindow);
			 startLeftMarginInWindow[1] = startLeftMarginInWindow[1] - statusBarHeigh;
			 // The start top is moved up a further 48 dp, converted with CommonUtils.dipToPx. The
			 // fly image is placed at this raised top, and the y distance is measured from it.
			 startLeftMarginInWindow[1] = startLeftMarginInWindow[1] - CommonUtils.dipToPx(MyApplication.getInstance(), 48);

			 debug.append("\u8d77\u59cb\u70b9\u5750\u6807 " +startLeftMarginInWindow[0]+","+startLeftMarginInWindow[1]+"\n");

			 // endPoint 左上角
			 int endCenterMarginInWindow[] = new int[2];
			 endView.getLocationInWindow(endCenterMarginInWindow);
			 endCenterMarginInWindow[1] = endCenterMarginInWindow[1] - statusBarHeigh ;
			 debug.append("\u7ed3\u675f\u70b9\u5750\u6807 " +endCenterMarginInWindow[0]+","+endCenterMarginInWindow[1]+"\n"+"StatusBarHeigh: "+MyApplication.getInstance() .getStatusBarHeight());

			 int startEndXLength = endCenterMarginInWindow[0]+endView.getWidth()/2 - startLeftMarginInWindow[0]- startView.getWidth()/2;
			 // Unlike animateAddToCart, y runs from the raised start top to half an end-view
			 // height above the end's top, not centre to centre. With end top 50, end height 60
			 // and start top 500, the result is 50-500-30 = -480.
			 int startEndYLength = endCenterMarginInWindow[1] - startLeftMarginInWindow[1] - endView.getHeight()/2;
			 debug.append("startEndDiffX "+startEndXLength+"\n");
			 debug.append("startEndDiffY "+startEndYLength+"\n");


			 /********根据系数控制middlePoint位置********/
			 int middleXLength = (int) (startEndXLength * 0.3f);
			 int middleYLength = -CommonUtils.dipToPx(MyApplication.getInstance().getApplicationContext(), 15);
			 debug.append("startMiddleDiffX "+middleXLength+"\n");
			 debug.append("startMiddleDiffY "+middleYLength+"\n");


			 // 上抛和下落两段时长按middleXLength所占比例分配
			 int startMiddleDuration = (int) (wholeDuration * (1.0*middleXLength / startEndXLength));
			 // The same split as animateAddToCart: with x = 210 the rise gets 150 ms and the fall
			 // 350 ms.
			 int middleEndDuration = wholeDuration - startMiddleDuration;
			 debug.append("startMiddleDuration "+startMiddleDuration+"\n");
			 debug.append("middleEndDuration "+middleEndDuration+"\n");

			 ImageView flyView = new ImageView(MyApplication.getInstance().getApplicationContext());
			 flyView.setImageResource(R.drawable.back_animation_round);

			 android.widget.RelativeLayout.LayoutParams layoutParams = new android.widget.RelativeLayout.LayoutParams(flyWidth, flyWidth);
			 // 与startView水平居中，顶部与startView对齐
			 layoutParams.leftMargin =startLeftMarginInWindow[0]+startView.getWidth()/2-flyWidth/2;
			 layoutParams.topMargin =startLeftMarginInWindow[1];
			 layout.addView(flyView, layoutParams);

			 // XTranslationAnim
			 ObjectAnimator anim1 = ObjectAnimator.ofFloat(flyView, View.TRANSLATION_X   ,
					 0, startEndXLength);
			 anim1.setInterpolator(new LinearInterpolator());
			 anim1.setDuration(wholeDuration);


			 // YTranslationAnimGoUp
			 ObjectAnimator anim2 = ObjectAnimator.ofFloat(flyView, View.TRANSLATION_Y   ,
					 0, middleYLength);
			 anim2.setInterpolator(new DecelerateInterpolator());
			 anim2.setDuration(startMiddleDuration);

			 // YTranslationAnimFallDown
			 ObjectAnimator anim2_2 = ObjectAnimator.ofFloat(flyView, View.TRANSLATION_Y   ,
					 middleYLength, startEndYLength);
			 anim2_2.setInterpolator(new AccelerateInterpolator());
			 anim2_2.setDuration(middleEndDuration);

			 // 先上抛再下落
			 AnimatorSet set2 = new AnimatorSet();
			 set2.playSequentially(anim2,anim2_2);

			 AnimatorSet  set = new AnimatorSet();
			 set.playTogether(anim1
					 , set2
					);
			 // This listener does the same cleanup and badge pulse as CartFlyAnimListener.
			 set.addListener(new TitleBarCartFlyAnimListener(this,layout,flyView,badgeView));
			 set.start();
			 LogUtil.logWarning("CartManager",debug.toString() );
		 }
	 }
}
