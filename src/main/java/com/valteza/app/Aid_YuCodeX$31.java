package com.valteza.app;

class Aid_YuCodeX$31 extends Thread {
    final Aid_YuCodeX owner;

    Aid_YuCodeX$31(Aid_YuCodeX owner) {
        this.owner = owner;
    }

    /**
     * The code must be stored under this thread's id before the thread starts.
     */
    @Override
    public void run() {
        // The code to run is kept under this thread's id.
        owner.YuGo(Aid_YuCodeX.getThreadCodes(owner).get(String.valueOf(getId())).toString());
    }

}
