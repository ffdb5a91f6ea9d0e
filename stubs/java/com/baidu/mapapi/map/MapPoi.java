// Stand-in for the Baidu map SDK's MapPoi: a named place of the base map, which this stand-in does not draw.
package com.baidu.mapapi.map;

public class MapPoi {
}
