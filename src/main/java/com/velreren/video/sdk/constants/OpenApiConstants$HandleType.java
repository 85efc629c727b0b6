package com.velreren.video.sdk.constants;

/**
 * No explicit codes here, so ordinal() follows declaration order; append new constants at the end
 * to keep the existing ordinals unchanged.
 */
public enum OpenApiConstants$HandleType {
    
    //获取频道列表
    CHANNELLIST, 
    //获取唯一的频道和专辑列表数据
    SUBJECTALBUM, 
    //根据channelId跳转到该频道的首页
    CHANNELALBUM, 
	//获取云端记录
    RECORDALBUM,
    //获取云端收藏列表
    FAVORITEALBUM,
    
    //根据演员名字获取演员的跟多信息 
    SEARCHACTOR,

    //根据输入搜索条件获取关键字 
    SEARCHSUGGEST,

    //获取一组热门关键词
    HOTSEARCH,

    //根据搜索关键字 获取专辑列表信息
    SEARCHALBUM,

    //透传
    GUESSLIKE,

    //获取剧集全部信息
    EPISODE,

    //根据专辑id获取专辑详情
    DETAIL, 

    //增加收藏 添加到收藏或者删除收藏
    DOFOVORITE,

    //添加播放历史
    DOHISTORY,
    //专题列表处理
    		SUBJECTLIST


}
