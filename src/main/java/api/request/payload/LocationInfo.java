package api.request.payload;

/**
 * 유저의 기기 위치 정보
 * */
public final class LocationInfo
{
    /**
     * Filled from an android Location, with accuracy in meters.
     */
    public double longitude;
    public float accuracy;// 위치를 측정한 정확도
    public long timestamp;
    public String provider;
    public double latitude;
    public final static class Builder {
        public Builder() { }
    }
}
