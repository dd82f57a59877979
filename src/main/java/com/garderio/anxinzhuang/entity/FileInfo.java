/*
 * Pairs a file's URL with its display URL; Lombok generates the accessors.
 */
package com.garderio.anxinzhuang.entity;

import lombok.Data;

@Data
public class FileInfo {

    private String displayUrl;
    private String fileUrl;
}
