package com.valteza.app;

import android.view.KeyEvent;
import android.widget.TextView;

import com.beingyi.encrypt.MethodPool;

/**
 * Editor action listener; the code comes from index 2 of the view's tag.
 */
class Aid_YuCodeX$14 implements TextView.OnEditorActionListener {
    final Aid_YuCodeX owner;
    final String eventName;

    Aid_YuCodeX$14(Aid_YuCodeX owner, String eventName) {
        this.owner = owner;
        this.eventName = eventName;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // The handler gets the view, its id, the action id and, when present, the key event's data.
        Aid_YuCodeX runner = new Aid_YuCodeX(owner.context, Aid_YuCodeX.getScope(owner));
        runner.dim(MethodPool.ZdZpVˊˋٴᵢʿٴʼˈᵢʿﹶʿᵔʽgqOoa(), view.getId());
        runner.dim(MethodPool.iNsPiˊᵔⁱˈˏʻʿـᐧᐧᵔﾞˊˏٴʼˉⁱsaExG(), view);
        runner.dim(MethodPool.ToFChᴵʾיᐧﾞᴵʽﹳʿˎˎᐧـʻXyvvY(), actionId);
        // The event is null when the action comes without a key press, so action, repeat count and
        // key code are set to null instead.
        if (event != null) {
            runner.dim(MethodPool.TMkuQˏˑᵎٴʻˈᴵᵎˆᐧᵎﾞˈʿˉˑkQTsa(), event.getAction());
            runner.dim(MethodPool.UUzlfʼˆᐧⁱﹳʿˊˎFTImO(), event.getRepeatCount());
            runner.dim(MethodPool.vSZHEʼˆˑʼᵔⁱˋʼˊˏـיﹶˊˎˈʿʾʽﹳYhWnL(), event.getKeyCode());
        } else {
            runner.dim(MethodPool.YirqWʾᵎʻⁱˋˈˊיˎˊʾـᴵˊˈʻⁱﾞˊיwhZtd(), null);
            runner.dim(MethodPool.dwaDSﹳʼˊـˆˉﹶʿיʾʿˆˆˋʿـˈᵎwFgCg(), null);
            runner.dim(MethodPool.nvvBeˋʻיˆʾᴵٴᵎˑᐧʿˊˋˑʻʾⁱᴵﹳsbGRv(), null);
        }

        // The result tells the editor whether the action was handled.
        return Aid_YuCodeX.dispatchEvent(owner, eventName, runner, MethodPool.cfEhkˋᐧʾʽـᴵᵢﹳⁱˉʻⁱˊﾞˋˑFtrBu(),
                ((Object[]) view.getTag())[2].toString());
    }
}
