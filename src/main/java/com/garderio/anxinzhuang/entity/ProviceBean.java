package com.garderio.anxinzhuang.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/** A province of the province.json tree: its cities, each with its districts' names. */
@Data
public class ProviceBean implements Serializable {
    private String name;
    private List<CityBean> city;

    @Data
    public static class CityBean implements Serializable {
        private String name;
        private List<String> area;
    }
}
