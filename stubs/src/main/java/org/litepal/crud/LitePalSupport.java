// Stand-in for LitePal's LitePalSupport (org.litepal.crud): base of the classes stored as table rows.
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {

    /**
     * Row id once saved or loaded; transient so Gson leaves it out.
     */
    private transient long baseObjId;

    public boolean save() {
        long id = LitePal.saveRow(this, baseObjId);
        if (id > 0) {
            baseObjId = id;
        }
        return id > 0;
    }

    public void assignBaseObjId(long id) {
        baseObjId = id;
    }
}
