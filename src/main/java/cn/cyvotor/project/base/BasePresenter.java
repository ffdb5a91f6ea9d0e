package cn.cyvotor.project.base;

import cn.cyvotor.project.net.baserx.RxManager;

import io.reactivex.disposables.Disposable;

/**
 * Presenter base: holds the view between attach and dettach, and disposes the requests it started
 * on dettach, so no callback reaches a view that is gone.
 */
public abstract class BasePresenter<V> {
    private V mView;
    private RxManager rxManager = new RxManager();

    public void attach(V view) {
        this.mView = view;
    }

    public void dettach() {
        rxManager.clear();
        this.mView = null;
    }

    public V getView() {
        return mView;
    }

    public void addSubscription(Disposable disposable) {
        rxManager.add(disposable);
    }
}
