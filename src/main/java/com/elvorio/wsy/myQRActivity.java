/*
 * Displays the logged-in user's name, portrait and up to two QR images, read from myglobal.user,
 * which must be set before this screen opens. onCreate inflates the layout and then runs initView,
 * which sizes the QR views and decides whether the first one is shown. initData then fills the
 * text and starts the image loads. Only the back button is handled.
 */
package com.elvorio.wsy;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.selrivo.MyUtil;
import org.selrivo.imageview.round.RoundedImageView;
import org.selrivo.net.NetConfiguration;

public class myQRActivity extends MyBaseActivity {
    RoundedImageView iv_photo;
    TextView tvName;
    ImageView ivQR1,ivQR2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_qr);
        initView();
        initData();
    }

    void initView(){
        ((TextView)this.findViewById(R.id.tvTitle)).setText("我的二维码");
        this.findViewById(R.id.btnBack).setOnClickListener(this);

        iv_photo=this.findViewById(R.id.iv_photo);
        tvName = this.findViewById(R.id.tvName);

        ivQR1 = this.findViewById(R.id.ivQR1);
        ivQR2 = this.findViewById(R.id.ivQR2);
        // Two square QR views share the screen width minus 40dp. For example, on a 1080px screen
        // where 40dp converts to 120px, each view gets (1080 - 120) / 2 = 480px.
        int w = (myglobal.SCR_WIDTH-MyUtil.convertDipToPixels(mContext,40))/2;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)ivQR1.getLayoutParams();
        // Params are changed only when the view already has them. The cast requires the parent to
        // be a LinearLayout.
        if( lp != null ){
            lp.width = w;
            lp.height = w;
            ivQR1.setLayoutParams(lp);
        }

        lp = (LinearLayout.LayoutParams)ivQR2.getLayoutParams();
        if( lp != null ){
            lp.width = w;
            lp.height = w;
            ivQR2.setLayoutParams(lp);
        }

        // The first QR block is shown only for a valid weixin value, and initData repeats the same
        // test so that ivQR1 is loaded only when it is visible.
        if( MyUtil.isValid(myglobal.user.getWeixin())){
            findViewById(R.id.llWeixin).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.llWeixin).setVisibility(View.GONE);
        }
    }

    void initData(){
        tvName.setText(myglobal.user.getUserName());

        String strImgUrl = NetConfiguration.getPortraitURL(myglobal.user.getUserIdx(), 0, true, (int)getResources().getDimension(R.dimen.potraitSize), (int)getResources().getDimension(R.dimen.potraitSize));
        showImageByLoader(strImgUrl,iv_photo,optionsPortrait,0);

        if( MyUtil.isValid(myglobal.user.getWeixin())){
            showImageByLoader(myglobal.user.getWeixinQR(),ivQR1,optionsBanner,1);
        }
        // The second QR is always loaded, from the server endpoint for this user's index.
        String strUrl = "http://app.chatserver.example:80/YAChatManage/clientAPI/checkQRCodeUrl?platformId=41&kind=0&idx=" + myglobal.user.getUserIdx();
        showImageByLoader(strUrl,ivQR2,optionsBanner,1);
    }

    @Override
    public void onClick(View v) {
        // Only btnBack registers this listener in initView, so no other id reaches this switch.
        switch(v.getId()  ){
            case R.id.btnBack:
                this.finish();
                break;
        }
    }
}
