// Stand-in for the quick channel SDK's callback (no registry serves that SDK).
package com.quicksdk;

public interface BaseCallBack {
    void onSuccess(Object... objects);

    void onFailed(Object... objects);
}
