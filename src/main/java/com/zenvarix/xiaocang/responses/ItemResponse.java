/*
 * Holds the VideoBean list produced by parsing a search response; it starts as an empty ArrayList
 * and can be replaced whole.
 */
package com.zenvarix.xiaocang.responses;

import com.zenvarix.xiaocang.bean.VideoBean;

import java.util.ArrayList;
import java.util.List;

public class ItemResponse {
	private List<VideoBean> mItemList= new ArrayList<VideoBean>();
	public List<VideoBean> getmItemList() {
		return mItemList;
	}

	public void setmItemList(List<VideoBean> mItemList) {
		this.mItemList = mItemList;
	}

}
