package com.pelvovik.listener;

import com.pelvovik.model.CollageInfo;

/**
 * One callback per edit-menu action. getCurrentCollage is the only method that returns a value;
 * all the others are one-way notifications.
 */
public interface OnEditMenuListener {
    void onNewFilter();

    void onNewAdjust();

    void onNewEffect();

    void onNewText();

    void onNewSticker();

    void onNewDoodle();

    void onNewPIP();

    void onDelete();

    void onVolume();//音量

    void onMixedMode();//混合模式

    void onAlpha();//透明度

    void onReplace();

    void onCutout();//抠像

    void onKeying();//抠色

    void onBeauty();//美颜

    void onRotate();//旋转

    void onMirrorH();

    void onMirrorV();

    void onFilter();//滤镜

    void onAdjust();//调色

    void onAnim();//动画

    void onNoise(); //噪点

    void onMask();//蒙版

    void onVoiceChanger();//变声器

    void onMosaic();//马赛克

    void onSoundEffects();//音效

    void onCopy();//复制

    void onLevel();//层级

    void onFreeze();//定格

    void onSplit();

    void onOutAnim();//出场动画

    void onInAnim();//入场动画

    void onGroupAnim();//组合动画

    void onEdit();

    void onSpeedConventional();//常规变速

    void onSpeedCurve();//曲线变速

    void onAudio();

    void onAudioDilute();//音频淡化

    void onSwitchPIP();

    void onMute();

    void onSwitchSpindle();//切换主轴

    void onMusicMany();//音乐多选

    void onKadian();//卡点

    void onSubtitleTemplate();//字幕模板

    void onText();

    void onTextStyle();//字体

    void onTextAlign();//字体对齐

    void onTextColor();//字体颜色

    void onTextFlower();//花字

    void onTextAnim(boolean isShow);//字幕入出场动画

    void onWatermarkPosition();//水印位置

    void onWatermark();//水印

    void onWatermarkReplace();//水印替换

    void onAddWatermark();//添加水印

    void onDeleteWatermark();//删除水印

    void onTextToSpeech();//文字转语音

    void onIdentifySubtitles();//识别字幕

    void onTransition();//转场

    void onCanvasBlurry();//画布模糊

    void onCanvasColor();//画布颜色

    void onCanvasStyle();//画布样式

    void onPictureDuration();//单图时长

    void onUpsideDown();//倒放

    void onRole();//人声

    void onProportion(float num);//混合模式比例

    void onCancelThree();//返回三级

    void onCancelFour();//返回四级

    void onCancel();//返回二级
    
    void onIdentifyLyrics();

    void onAstonBandText();
    
    void onCrop();
    
    void onExtractMusic();

    /**
     * A query, unlike the rest of this interface: the implementer supplies the CollageInfo the
     * menu works on.
     */
    CollageInfo getCurrentCollage();

    void onTemplateTextToSpeech();//模板文字转语音
    
}
