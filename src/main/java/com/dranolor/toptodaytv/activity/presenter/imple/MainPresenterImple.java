/*
 * Sits between the main screen and its model: the screen calls the public methods, which delegate
 * the login, books, member and update dialogs and the broadcast check to the model, while
 * isOpenBroadcast carries a broadcast state back to the view.
 */
package com.dranolor.toptodaytv.activity.presenter.imple;

import android.app.Activity;
import android.content.Context;

import com.dranolor.toptodaytv.activity.model.imple.MainModelImple;
import com.dranolor.toptodaytv.activity.presenter.MainPresenter;
import com.dranolor.toptodaytv.activity.view.MainView;
import com.dranolor.toptodaytv.base.BasePresenter;

public class MainPresenterImple extends BasePresenter<MainModelImple, MainView> implements MainPresenter {
    private MainView mainView;
    private final MainModelImple mainModel;

    public MainPresenterImple(MainView mainView) {
        this.mainView = mainView;
        mainModel = new MainModelImple(this);
    }
    public void broadcast(Activity activity) {
        mainModel.isOpenBroadcast(activity);
    }
    @Override
    public void isLogin(Boolean isLogin,Context context) {
        // Unboxes a Boolean, so null throws; only true shows the login dialog, false does nothing.
        if (isLogin){
            mainModel.loginDialog(context);
        }
    }

    @Override
    public void isOpenBroadcast(boolean openBroadcast) {
        // Passes the broadcast state unchanged to the view.
        mainView.isOpenBroadcast(openBroadcast);
    }

    public void booksDialog(Context context) {
        mainModel.myBooksDialog(context);
    }
    public void memberDialog(Context context) {
        mainModel.memberDialog(context);
    }
    public void updateApkDialog(Activity activity) {
        mainModel.updateDialog(activity);
    }
}
