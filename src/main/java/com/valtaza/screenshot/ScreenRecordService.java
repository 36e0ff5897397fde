package com.valtaza.screenshot;

import app.capture.AbstractRecordService;

/**
 * 录屏与浮窗控制服务。
 */
public class ScreenRecordService extends AbstractRecordService {

}
