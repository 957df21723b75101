/*
 * Holds two lists of task items, one for today and one for first tasks, each item carrying id,
 * text, status, click counters, reward and link.
 */
package com.galtavia.card.assistant.bussessine.dao;

import java.util.List;

public class Task {

    public List<TaskItem> todayTask;

    public  List<TaskItem> firstTask;

    public static class TaskItem {
        public String no; //任务id
        public String name; //任务名称
        public String describe; //任务描述或者第三行红色字体的文案
        public String finishStatus; //任务状态
        public int finishClickNo; //成功次数
        public int currentClickNo; // 已经点击次数
        public String rewardCoin; //领取多少金币
        public String finishDuration; //任务时长
        public String url; // 跳转地址

    }

    /**
     * TaskDesc inherits every TaskItem field, so taskName and taskDesc sit alongside name and
     * describe rather than replacing them.
     */
    public static class TaskDesc extends TaskItem{
        public  String taskName;
        public  String taskDesc;


    }
}
