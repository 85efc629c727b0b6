package com.galralor.iktv.request;

import com.galralor.iktv.entity.SongHeat;

import java.util.List;

/**
 * UpdateSongHeatParameter
 * <p>
 * 更新歌曲点播热度接口请求参数类
 */
public class UpdateSongHeatParameter {

    private List<SongHeat> songHeats;   // 更新的歌曲热度信息列表

    /**
     * 构造更新歌曲点播热度接口请求参数类
     *
     * @param songHeats 更新的歌曲热度信息列表
     */
    public UpdateSongHeatParameter(List<SongHeat> songHeats) {
        // The caller's list reference is kept, not a copy, so later changes to that list show
        // through here. Null and empty lists are both accepted.
        this.songHeats = songHeats;
    }

    /**
     * 获取更新的歌曲热度信息列表
     *
     * @return 更新的歌曲热度信息列表
     */
    public List<SongHeat> getSongHeats() {
        return songHeats;
    }

    /**
     * 设置更新的歌曲热度信息列表
     *
     * @param songHeats 更新的歌曲热度信息列表
     */
    public void setSongHeats(List<SongHeat> songHeats) {
        this.songHeats = songHeats;
    }
}
