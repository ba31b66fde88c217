/*
 * Base fragment that inflates a single-image layout and binds its ImageView into a protected field
 * that subclasses reuse.
 */
package ddg.purchase.b2b.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.util.CommonUtils;

public class ImageFragment extends OrderBaseFragment {
       protected ImageView imageView;

       public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
           return inflater.inflate(R.layout.fragment_img, container, false);
       }

       public void onViewCreated(View view, Bundle savedInstanceState) {
           super.onViewCreated(view, savedInstanceState);
           // The field is set here, so a subclass that overrides onViewCreated without calling
           // super must find the view itself, as EmptyStateFragment does.
           this.imageView = (ImageView)this.findView(R.id.imageView);
           String url = null;
           if (!TextUtils.isEmpty(url)) {
               CommonUtils.loadImage(this.imageView, url);
           }
       }
   }
