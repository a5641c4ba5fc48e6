/*
 * Creates and caches one S3 client and one TransferUtility per instance, and formats transfer
 * progress for display. getTransferUtility calls getS3Client(context), so the client is built,
 * with keys from preferences and a region from the AWS configuration, before the utility that uses
 * it; fillMap turns a TransferObserver's counters into map entries.
 */
package com.valratra.n18file.upload;

import android.content.Context;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.services.s3.AmazonS3Client;
import com.valratra.n18file.utils.PreferenceHelper;

import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadUtil {

    public static final String TAG = "UploadUtil";
    private AmazonS3Client sS3Client;
    private TransferUtility sTransferUtility;

    /**
     * Returns null until getS3Client(Context) has created the client.
     */
    public AmazonS3Client getS3Client() {
        return sS3Client;
    }

    public AmazonS3Client getS3Client(Context context) {

        String keyID = new PreferenceHelper(context).getString("aws_key");
        // A missing key throws NullPointerException here, before any client exists.
        Objects.requireNonNull(keyID);

        String secret = new PreferenceHelper(context).getString("aws_secret_key");
        Objects.requireNonNull(secret);

        // Credentials are read on every call but only used the first time; later calls return the
        // cached client with the keys it was first built with.
        AWSCredentials credentials = new BasicAWSCredentials(keyID, secret);

        if (sS3Client == null) {
            ClientConfiguration configuration = new ClientConfiguration();
            // A timeout of 0 means no limit on connecting or on waiting for data.
            configuration.withConnectionTimeout(0);
            configuration.setConnectionTimeout(0);
            configuration.setSocketTimeout(0);
            configuration.withSocketTimeout(0);
            sS3Client = new AmazonS3Client(credentials, configuration);



            try {
                AWSConfiguration awsConfig = new AWSConfiguration(context);
                JSONObject jsonObject = awsConfig.optJsonObject("S3TransferUtility");
                String region = jsonObject.getString("Region");
                // If the configuration lacks a Region string, the JSONException is printed and the
                // client keeps its default region.
                sS3Client.setRegion(Region.getRegion(region));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return sS3Client;
    }

    public TransferUtility getTransferUtility(Context context) {
        if (sTransferUtility == null) {
            sTransferUtility = TransferUtility.builder()
                    .context(context)
                    .s3Client(getS3Client(context))
                    .awsConfiguration(new AWSConfiguration(context))
                    .build();
        }

        return sTransferUtility;
    }

    public String getBytesString(long bytes) {
        String[] quantifiers = new String[]{"KB", "MB", "GB", "TB"};
        double speedNum = bytes;
        // Divides by 1024 until the value drops below 512, e.g. 1,048,576 bytes gives 1024 KB,
        // then 1.00 MB, while 300 bytes gives 0.29 KB; 512 TB or more returns an empty string.
        for (int i = 0; i < quantifiers.length; i++) {
            speedNum /= 1024;
            if (speedNum < 512) {
                return String.format("%.2f", speedNum) + " " + quantifiers[i];
            }
        }
        return "";
    }

    public void fillMap(Map<String, Object> map, TransferObserver observer, String thumbUrl) {
        // Percent truncated toward zero, e.g. 1000 of 3000 bytes gives 33.
        int progress = (int) ((double) observer.getBytesTransferred() * 100 / observer.getBytesTotal());
        map.put("media_id", observer.getId());
        map.put("thumb", thumbUrl);
        map.put("fileName", observer.getAbsoluteFilePath());
        map.put("progress", progress);
        // With the same 1000 of 3000 bytes this entry becomes 0.98 KB/2.93 KB.
        map.put("bytes", getBytesString(observer.getBytesTransferred()) + "/" + getBytesString(observer.getBytesTotal()));
        map.put("state", observer.getState());
        map.put("percentage", progress + "%");

    }
}
