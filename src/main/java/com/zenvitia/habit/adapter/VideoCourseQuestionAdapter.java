/*
 * Shows the questions asked under a video; each row has content, nickname, grade, time, avatar, a
 * like count with a filled or empty heart, and a nested list of replies. Content and nickname go
 * through TextUtil.URLdncode before display. Tapping the heart on a question not yet liked sends a
 * like request built from the current user id and the question id. On success it plays a +1
 * animation, may show a points dialog, then marks the item liked in the list passed to the
 * constructor, raises its count by one and rebinds every row.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.VideoCourseQuestionBean;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;
import com.zenvitia.habit.util.DialogUtil;
import com.zenvitia.habit.util.DisPlayUtils;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.TextUtil;
import com.wx.goodview.GoodView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * 视频问问题适配器
 */
public class VideoCourseQuestionAdapter extends RecyclerView.Adapter<VideoCourseQuestionAdapter.ViewHolder> {
    private Context ctx;
    private List<VideoCourseQuestionBean> commentall;

    public VideoCourseQuestionAdapter(Context ctx, List<VideoCourseQuestionBean> commentall) {
        this.ctx = ctx;
        this.commentall = commentall;
    }

    @Override
    public VideoCourseQuestionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.know_pinglun_item, parent, false);
        return new VideoCourseQuestionAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final VideoCourseQuestionAdapter.ViewHolder holder, final int position) {
        final VideoCourseQuestionBean data = commentall.get(position);
        holder.tv_dt_content.setText(TextUtil.URLdncode(data.getQA_CONTENT()));
        holder.tv_lv.setText(data.getUSER_GRADE());
        holder.tv_nick_name_dt.setText(TextUtil.URLdncode(data.getUSER_NICKNAME()));
        holder.tv_time.setText(data.getQA_TIME());
        //是否点赞
        if ("1".equals(data.getIS_LIKE())) {
            // setCompoundDrawables draws nothing without bounds, so each heart is sized to its
            // minimum width and height before it is attached.
            Drawable drawableLeft = ContextCompat.getDrawable(ctx, R.drawable.ic_class_comment_xin_checked);
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            holder.tv_dianzan.setCompoundDrawables(drawableLeft, null, null, null);
        } else {
            Drawable drawableLeft = ContextCompat.getDrawable(ctx, R.drawable.ic_class_comment_xin_default);
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            holder.tv_dianzan.setCompoundDrawables(drawableLeft, null, null, null);
        }
        // The count string is shown as it is; the like success path parses it as an integer to
        // increment it.
        holder.tv_dianzan.setText(data.getQA_FAVOR_NUM());
        GlideUtils.loadingImgDefalteTypeErrorNoAnim(ctx, data.getUSER_HEADPHOTO(), holder.civ_head, R.drawable.icon_defalt_head);
        //点击点赞
        holder.tv_dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Liked questions ignore taps. The flag only flips after a successful response.
                if (!"1".equals(data.getIS_LIKE())) {
                    DianZanPingLun(data.getQA_ID(), holder.tv_dianzan, position);
                }

            }
        });

        // Each bind builds a fresh LinearLayoutManager and textAdapter for the replies. The nested
        // list is hidden when RETURN is null or empty.
        final List<VideoCourseQuestionBean.ReturnBean> list = data.getRETURN();
        final RecyclerView view = holder.rv_reply;
        if (list==null||list.isEmpty()){
            DisPlayUtils.setViewGone(view);
        }else {
            List<String> strings = new ArrayList<>();
            for (VideoCourseQuestionBean.ReturnBean returnBean : list) {
                strings.add(returnBean.getQA_CONTENT());//视频回复不分组
            }
            view.setLayoutManager(new LinearLayoutManager(ctx));
            view.setAdapter(new textAdapter(ctx, strings, "", data.getUSER_NICKNAME()));
            DisPlayUtils.setViewVisible(view);
        }
    }


    @Override
    public int getItemCount() {
        return commentall.size();
    }

    /**
     * Looks up the row's child views once, when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_nick_name_dt;
        private TextView tv_lv;
        private TextView tv_dianzan;
        private TextView tv_time;
        private TextView tv_dt_content;
        private CircleImageView civ_head;
        private RecyclerView rv_reply;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_nick_name_dt = (TextView) itemView.findViewById(R.id.tv_nick_name_dt);
            tv_lv = (TextView) itemView.findViewById(R.id.tv_lv);
            tv_dianzan = (TextView) itemView.findViewById(R.id.tv_dianzan);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_dt_content = (TextView) itemView.findViewById(R.id.tv_dt_content);
            civ_head = (CircleImageView) itemView.findViewById(R.id.civ_head);
            rv_reply = (RecyclerView) itemView.findViewById(R.id.rv_reply);
        }
    }

    /**
     * 点赞
     * */
    private void DianZanPingLun(String qaId, final View v, final int position) {
        // The map holding the user id and question id goes through RSAHandler.handleRSA before the
        // qaLike call, which is queued and answered asynchronously through BaseCallback.
        Api retrofitManager = RetrofitManager.getInstance();
        HashMap<String,Object> map = new HashMap<>();map.put("USER_ID",AppConstant.USER_ID);map.put("QA_ID",qaId);
        retrofitManager.qaLike(RSAHandler.handleRSA((Map)map))
                .enqueue(new BaseCallback<BaseEntity<Object>>() {
                    @Override
                    public void onSuc(Response<BaseEntity<Object>> response) {
                        GoodView goodView = new GoodView(ctx);
                        //设置弹出文字
                        goodView.setTextInfo("+1", ctx.getResources().getColor(R.color.appColor),13);
                        goodView.show(v);

                        // The points dialog appears only when the body carries a non-empty
                        // integral value. Its fragment manager comes from casting ctx to
                        // AppCompatActivity.
                        if (!TextUtils.isEmpty(response.body().getIntegral())){
                            DialogUtil.showJF(response.body().getIntegral(),((AppCompatActivity)ctx).getSupportFragmentManager());
                        }

                        // Updates the item at the position captured when the row was bound; a
                        // count of "12" becomes "13". notifyDataSetChanged then rebinds so the
                        // filled heart and the new count appear.
                        commentall.get(position).setIS_LIKE("1");
                        commentall.get(position).setQA_FAVOR_NUM((Integer.parseInt(commentall.get(position).getQA_FAVOR_NUM())+1)+"");
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(String msg) {
                        // On failure the item stays unliked, so the heart can be tapped again.
                        Toast.makeText(ctx,msg,Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
