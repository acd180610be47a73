/*
 * Shows the user's saved articles in a RecyclerView, each row holding the article's picture, title
 * and description. A tap turns the CollectionArticle into an Info and opens InfoDetailsActivity
 * for it. A null list gives zero rows through getItemCount.
 */
package com.valrara.banban.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrara.banban.R;
import com.valrara.banban.activities.InfoDetailsActivity;
import com.valrara.banban.managers.MyApplication;
import com.valrara.banban.models.CollectionArticle;
import com.valrara.banban.models.Info;
import com.valrara.banban.utils.GlideUtil;

import java.util.List;

public class MyCollectionsAdapter extends RecyclerView.Adapter<MyCollectionsAdapter.ViewHolder> {
    // 收藏的信息列表
    private List<CollectionArticle> mCollectionArticleList;

    static public class ViewHolder extends RecyclerView.ViewHolder {
        // 信息项布局
        @Bind(R.id.layout_my_collections)
        LinearLayout collectionsLayout;
        // 图片
        @Bind(R.id.img_collections_item)
        ImageView collectionsImage;
        // 信息标题
        @Bind(R.id.txt_collections_title)
        TextView collectionsTitleTxt;
        // 信息内容
        @Bind(R.id.txt_collections_content)
        TextView collectionsContentTxt;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The list is stored as given and not checked here; getItemCount and onBindViewHolder handle a
     * null list by showing no rows.
     */
    public MyCollectionsAdapter(List<CollectionArticle> collectionArticle) {
        mCollectionArticleList = collectionArticle;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_my_collections_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (mCollectionArticleList != null) {
            // Title and description are shown in full here, with no length cut and no "&nbsp;"
            // replacement as in InfoAdapter.
            GlideUtil.loadImage(mCollectionArticleList.get(position).getPic(), holder.collectionsImage);
            holder.collectionsTitleTxt.setText(mCollectionArticleList.get(position).getTitle());
            holder.collectionsContentTxt.setText(mCollectionArticleList.get(position).getDesc());

            // 设置点击监听，点击后跳转到 InfoDetailsActivity
            holder.collectionsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only id, picture, title and description are copied into the new Info; the
                    // picture goes into pic1, the field InfoAdapter loads its image from, and all
                    // other Info fields keep their defaults.
                    Info info = new Info();
                    CollectionArticle collectionArticle = mCollectionArticleList.get(position);
                    info.setId(collectionArticle.getId());
                    info.setPic1(collectionArticle.getPic());
                    info.setTitle(collectionArticle.getTitle());
                    info.setDesc(collectionArticle.getDesc());
                    InfoDetailsActivity.actionStart(MyApplication.getContext(), info.getId(), info);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mCollectionArticleList == null ? 0 : mCollectionArticleList.size();
    }
}
