/*
 * Shows a list of highlighted forum topics, each with title, content, date, reply count, author
 * image, circle name and an optional picture. On creation it builds a MyListView, sets it as the
 * content, configures a JsonAdapter for the topic endpoint and starts the first load at once. Each
 * row's picture is registered with ImageLooker and sized to the screen width less 100 dp, and
 * tapping a row opens the topic detail.
 */
package cn.oblevio.o2o.frament;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import cn.oblevio.o2o.ImageLooker;
import cn.oblevio.o2o.PostDetail;
import cn.oblevio.o2o.R;
import cn.oblevio.o2o.adapter.FieldMap;
import cn.oblevio.o2o.adapter.JsonAdapter;
import cn.oblevio.o2o.constant.ConstUrl;
import cn.oblevio.o2o.view.MyListView;

import net.duohuo.dhroid.net.JSONUtil;

import org.json.JSONObject;

public class SurTagFra extends BaseFrament implements FirstListener{

	/**
	 * Maximum picture width in pixels, computed in beforeOnCreate before any row is bound.
	 */
	private int width;
	@Override
	protected void beforeOnCreate(Bundle savedInstanceState) {
		super.beforeOnCreate(savedInstanceState);
		setTitleEnable(false);
		// For example, on a 1080-pixel-wide screen where 100 dp converts to 300 px, pictures get
		// up to 780 px.
		width = getScreenWidth(getActivity()) - dip2px(getActivity(), 100.0F);
	}

	@Override
	protected void afterOnCreate(Bundle savedInstanceState) {
		super.afterOnCreate(savedInstanceState);
		MyListView myListView = new MyListView(getActivity());

		setContentView(myListView);

		bindListItem(myListView);
	}

	protected void bindListItem(final MyListView listView) {
		final JsonAdapter adapter = new JsonAdapter(getActivity());
		adapter.seturl(ConstUrl.get("/forum/topic/list/hig",
				ConstUrl.TYPE.Forum));
		adapter.setmResource(R.layout.forum_rec_list_item);
		adapter.addField("topic_title", R.id.tv_title);
		adapter.addField("content", R.id.tv_content);
		adapter.addField("create_date", R.id.tv_date, "date");
		adapter.addField("reply_count", R.id.tv_post);
		adapter.addField(new FieldMap("img_url", R.id.postImg, "PostImg") {
			@Override
			public Object fix(View itemV, Integer position, Object o,
					final Object jobj) {
				final JSONObject jo = (JSONObject) jobj;

				final String img_url = JSONUtil.getString(jo, "img_url");
				Integer img_width = JSONUtil.getInt(jo, "img_width");
				Integer img_height = JSONUtil.getInt(jo, "img_height");
				// Only topics with a picture URL are registered with ImageLooker; bind is still
				// called for the others with a null URL.
				if (img_url != null) {
					ImageLooker.ItemImage item = new ImageLooker.ItemImage();
					item.url = img_url;
					item.width = img_width;
					item.height = img_height;
					ImageLooker.addItem(getActivity(), item);
				}
				ImageLooker.bind(itemV.findViewById(R.id.imgBorder),
						itemV.findViewById(R.id.postImg), img_url, img_width,img_height,width);
				// The listener is set on the whole row view, so tapping anywhere in it opens the
				// detail for that topic_id.
				itemV.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						Intent intent=new Intent(getActivity(), PostDetail.class);
						intent.putExtra("POST_ID", JSONUtil.getInt(jo, "topic_id"));
						startActivity(intent);
					}
				});
				return o;
			}
		});

		adapter.addField("head_img_url", R.id.userImg);
		adapter.addField("theme_name", R.id.tv_circle);
		adapter.addparam("theme_id", null);

		listView.setAdapter(adapter);
		
		// Starts loading as soon as the list is bound, without waiting for firstCall.
		adapter.first();
	}

	public LayoutInflater getLayoutInflater() {
		return getActivity().getLayoutInflater();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void firstCall() {
		
	}
}
