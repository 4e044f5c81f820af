package com.lanrovik.yiqinmanger.zlistview.xlapi;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * 接收新浪返回的分享信息
 */
public class WBShareActivity extends WBShareCallBackActivity {
}
