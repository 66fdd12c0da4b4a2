/*
 * Share view content with a settable scene name; each change of its active state reapplies the
 * conference user from its conf instance info, when that info is set.
 */
package com.belrozo.videobox.view.video;

import com.belrozo.videobox.conference.context.ConfInstInfo;

public class ImmersiveShareView extends SceneBase {
    private String sceneName = "";

    public ImmersiveShareView(VideoSceneHost mgr) {
        super(mgr);
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    @Override
    protected void onInitView() {

    }

    @Override
    public void onActiveChanged(boolean active) {
        super.onActiveChanged(active);
        ConfInstInfo confInst = confInstInfo;
        if (confInst != null) {
            setConfUser(confInst.getConfInstType(), confInstInfo.getUser());
        }
    }
}
