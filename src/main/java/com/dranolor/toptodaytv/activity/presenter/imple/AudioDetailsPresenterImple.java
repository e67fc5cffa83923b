/*
 * Forwards dialog requests from the audio details screen to a model it creates itself, dropping
 * any request whose flag is false.
 */
package com.dranolor.toptodaytv.activity.presenter.imple;

import android.content.Context;

import com.dranolor.toptodaytv.activity.model.imple.AudioDetailsModelImple;
import com.dranolor.toptodaytv.activity.presenter.AudioDetailsPresenter;
import com.dranolor.toptodaytv.activity.view.AudioDetailsView;
import com.dranolor.toptodaytv.base.BasePresenter;

public class AudioDetailsPresenterImple  extends BasePresenter<AudioDetailsModelImple,AudioDetailsView> implements AudioDetailsPresenter{
    private final AudioDetailsModelImple audioDetailsModelImple;
    private final AudioDetailsView audioDetailsView;

    public AudioDetailsPresenterImple(AudioDetailsView audioDetailsView) {
        this.audioDetailsView= audioDetailsView;
        // The model is created per presenter and given this instance, so each presenter owns its
        // own model.
        audioDetailsModelImple = new AudioDetailsModelImple(this);
    }

    @Override
    public void loginDialog(Boolean isShowDialog,Context context) {
        // isShowDialog is a boxed Boolean, so passing null throws NullPointerException on
        // unboxing, and false shows nothing.
        if (isShowDialog){
            audioDetailsModelImple.loginDialog(context);
        }
    }

    @Override
    public void memberDialog(Boolean isShowDialog,Context context) {
        // Same gating as loginDialog: only true opens the member dialog.
        if (isShowDialog){
            audioDetailsModelImple.memberDialog(context);
        }

    }
}
