// Stand-in for the outside image-picker library's Photo: only the picked image's file path.
package com.youyi.yychosesdk.models.album.entity;

public class Photo {
    public String path;
}
