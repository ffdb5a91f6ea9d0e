// Stand-in for AndroidPicker's address entities: an area with id and name.
package cn.qqtheme.framework.entity;

public abstract class Area {
    private String areaId, areaName;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
