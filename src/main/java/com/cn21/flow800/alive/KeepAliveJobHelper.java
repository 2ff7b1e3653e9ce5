/*
 * Keeps a JobScheduler job scheduled so the system calls back into the app at least every five
 * minutes. startKeepAliveJob starts KeepAliveJobService as a plain service. Its onStartCommand
 * stores itself in the static jobService field and schedules job 100 against the same class. When
 * the job fires, onStartJob either hands the parameters to the application to wake it, or finishes
 * and reschedules at once. In the first case finishJob must be called later with those parameters
 * so the job is rescheduled. finishJob does nothing until onStartCommand has run.
 */
package com.cn21.flow800.alive;

import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.cn21.flow800.FLApplication;
import com.cn21.flow800.util.Logger;

public class KeepAliveJobHelper {
    /**
     * Set only by onStartCommand and not cleared in onDestroy. Once the service has started,
     * startKeepAliveJob will not start it again.
     */
    private static KeepAliveJobService jobService;

    /**
     * 尝试启动JobScheduler保活机制，需要对应android5.0及以上才能生效
     */
    public static void startKeepAliveJob(Context context) {
        // Any exception from starting the service is logged and swallowed, so callers never see a
        // failure.
        try {
            if(jobService == null){
                Intent intent = new Intent(context, KeepAliveJobService.class);
                context.startService(intent);
                Logger.logDebug("KeepAliveJobHelper","尝试启动任务调度");
            }
        }catch (Exception e){
            e.printStackTrace();
            Logger.logInfo("KeepAliveJobHelper","打开任务调度失败"+e.toString());
        }
    }

    /**
     * Job回调完成后需调用此方法，以控制下次回调的最晚时间
     */
    @RequiresApi(api =  Build.VERSION_CODES.LOLLIPOP)
    public static void finishJob(JobParameters params){
        if(jobService != null){
            // Passing true asks the scheduler to reschedule the job, which keeps the cycle going.
            jobService.jobFinished(params,true);
        }
    }


    @RequiresApi(api =  Build.VERSION_CODES.LOLLIPOP)
    public static class KeepAliveJobService extends JobService {

        @Override
        public void onDestroy() {
            super.onDestroy();
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            Logger.logDebug("KeepAliveJobHelper","任务调度服务启动");
            jobService = this;
            JobScheduler jobScheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);

            //构造JobInfo要传入JobService的ID和ComponentName
            JobInfo.Builder builder = new JobInfo.Builder(100,new ComponentName(this,KeepAliveJobService.class));
            // No network is required, so the deadline below is what triggers the job.
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE); //设置网络支持
            // 5 * 60 * 1000 = 300000 ms, so the job runs no later than five minutes after it is
            // scheduled.
            builder.setOverrideDeadline(5 * 60 * 1000);   //设置最晚执行时间
            // Scheduling with the same ID 100 replaces any pending job with that ID, so repeated
            // service starts do not add extra jobs; a result of 0 or less is logged as a failure.
            int result = jobScheduler.schedule(builder.build());
            if(result <= 0){
                Logger.logDebug("KeepAliveJobHelper","启动保活job失败："+result);
            }
            // Not sticky: if the process is killed, the system does not restart this service on
            // its own.
            return Service.START_NOT_STICKY ;
        }

        @Override
        public boolean onStartJob(JobParameters params) {
            Logger.logDebug("KeepAliveJobHelper","保活机制onStartJob");
            // Wakes the application only when it has not started yet, and the job then stays open
            // until finishJob is called. Otherwise the job is finished here and rescheduled.
            if(!FLApplication.getAppStarted()){
                FLApplication application = (FLApplication)getApplicationContext();
                application.wakeUpFromJob(params);
            }else{
                jobFinished(params, true);
            }
            // Returning true keeps the job open until jobFinished is called, either in the else
            // branch or later through finishJob.
            return true;
        }

        @Override
        public boolean onStopJob(JobParameters params) {
            Logger.logDebug("KeepAliveJobHelper","保活机制onStopJob");
            // Returning false means a job stopped by the system is not rescheduled from this
            // callback.
            return false;
        }
    }

}
