/*
 * Fragment that shows an image resource and, in mode 3, a label that sends the user to the login
 * screen. The image id and mode travel in the arguments set by newInstance and are read back in
 * onViewCreated, so the fragment has to be created through newInstance or getArguments returns
 * null. The label click goes to a LoginClickListener, which calls back into openLogin.
 */
package ddg.purchase.b2b.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.ui.activity.LoginActivity;

public final class EmptyStateFragment extends ImageFragment {
       private TextView label;
       private int imageRes;
       private int mode;

       public static EmptyStateFragment newInstance(int imageRes, int mode) {
           EmptyStateFragment fragment = new EmptyStateFragment();
           // Kept as arguments, so a fragment the system recreates gets them back.
           Bundle args = new Bundle();
           args.putInt("imageRes", imageRes);
           args.putInt("mode", mode);
           fragment.setArguments(args);
           return fragment;
       }

       /**
        * Static so the package-level click listener can start the login activity from this
        * fragment's context.
        */
       static void openLogin(EmptyStateFragment fragment) {
           fragment.startActivity(new Intent(fragment.getContext(), LoginActivity.class));
       }

       public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
           return inflater.inflate(R.layout.fragment_img_new, container, false);
       }

       public void onViewCreated(View view, Bundle savedInstanceState) {
           this.imageRes = getArguments().getInt("imageRes");
           this.mode = getArguments().getInt("mode");
           this.imageView = (ImageView)this.findView(R.id.imageView);
           this.label = (TextView)this.findView(R.id.label);
           // Only mode 3 shows the label. Any other value hides it, including 0 when the key is
           // missing from the bundle, but the click listener is still attached.
           if(this.mode == 3) {
               this.label.setVisibility(View.VISIBLE);
           } else {
               this.label.setVisibility(View.GONE);
           }

           this.label.setOnClickListener(new LoginClickListener(this));
           this.imageView.setImageResource(this.imageRes);
       }
   }
